/*
 * Registers Glide as PictureSelector's global image loader and provides a result listener that
 * does nothing.
 */
package com.dalvano.nest_tree.common.impl;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * PictureSelector 的全局引擎：图片加载用 {@link GlideEngine}；选择结果由各页面自己的回调处理
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.getInstance();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // Every call returns a new listener with empty bodies, so each page must pass its own
        // callbacks to handle selections and cancellations.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
