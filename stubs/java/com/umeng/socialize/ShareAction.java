// Stand-in for Umeng share (com.umeng.socialize, share-core/share-wx), written from this app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects what to share and where. Sharing to WeChat or QQ cannot happen here: {@link #share()}
 * tells the listener, on the main thread, that it started and then that it failed.
 */
public class ShareAction {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private Object mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, new UnsupportedOperationException(
                    "Sharing to " + platform + " is not available here"));
        });
    }
}
