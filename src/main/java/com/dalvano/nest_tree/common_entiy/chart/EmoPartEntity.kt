/*
 * Pairs a local Drawable with the PartData category it belongs to.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.graphics.drawable.Drawable

data class EmoPartEntity(
    //表情本地的资源包图片
    var drawable:Drawable,
    //表情的种类
    var partdata: PartData
)
{}
