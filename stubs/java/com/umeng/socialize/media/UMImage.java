// Stand-in for Umeng share (com.umeng.socialize, share-core/share-wx), written from this app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its URL, with an optional thumbnail. */
public class UMImage {

    /** How the image is shrunk before it is sent. */
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
