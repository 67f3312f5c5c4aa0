// Stand-in for Umeng share (com.umeng.socialize, share-core/share-wx), written from this app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An emoji (animated image) to share, given by its URL. */
public class UMEmoji extends UMImage {

    public UMEmoji(Context context, String url) {
        super(context, url);
    }
}
