/*
 * Reaches the GIF decoder held inside a GifDrawable by reading its private fields through
 * reflection.
 */
package com.dalvano.nest_tree.lib_base.utils.glide.make.internal

import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * 从 Glide 的 GifDrawable 取出它的 GIF 解码器，用来逐帧取图
 */
object GifFactory {

    /**
     * @return GifDrawable 内部的解码器；取不到时返回 null
     */
    @JvmStatic
    fun getDecoder(drawable: GifDrawable): GifDecoder? {
        return try {
            val state = drawable.constantState ?: return null
            // Walks from state.frameLoader to frameLoader.gifDecoder; a missing field or denied
            // access ends in null.
            val loaderField = state.javaClass.getDeclaredField("frameLoader")
            loaderField.isAccessible = true
            val loader = loaderField.get(state) ?: return null
            val decoderField = loader.javaClass.getDeclaredField("gifDecoder")
            decoderField.isAccessible = true
            decoderField.get(loader) as GifDecoder?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
