/*
 * Builds Glide request options that round image corners with an 8-pixel radius, returning a fresh
 * RequestOptions on every call.
 */
package com.dalvano.nest_tree.module_mine.act

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 作用：glide图片效果
 */
object MapPackDetailsActRoundOptionsClosure : () -> RequestOptions {
    override fun invoke(): RequestOptions = RequestOptions()
        .transform(RoundedCorners(8))
}
