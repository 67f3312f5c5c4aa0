/*
 * Gives the picture selector a cache engine that resolves a URL to a local file path. It is a
 * lazily created singleton, and onCachePath delegates the download to ImageCacheUtils.
 */
package com.dalvano.nest_tree.common.utils.glide;

import android.content.Context;

import com.dalvano.nest_tree.lib_base.utils.glide.ImageCacheUtils;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;
    private static final int MAX_SIZE = 4;

    private GlideCacheEngine() {

    }

    /**
     * Double-checked locking creates at most one instance under the class lock after the
     * unsynchronized null check.
     */
    public static GlideCacheEngine getInstance() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        File file = ImageCacheUtils.downloadFileToCache(context, url);
        // A failed download, signalled by a null file, is reported as an empty string rather than
        // null.
        return file!=null? file.getAbsolutePath() : "";
    }
}
