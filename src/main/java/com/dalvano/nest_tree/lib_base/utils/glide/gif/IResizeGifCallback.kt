/*
 * Receives the result path from GifUtil.resizeGif on the main thread.
 */
package com.dalvano.nest_tree.lib_base.utils.glide.gif

/**
 * GIF 处理结果回调
 */
interface IResizeGifCallback {
    fun onFailed(path: String)
    fun onSuccess(path: String)
}
