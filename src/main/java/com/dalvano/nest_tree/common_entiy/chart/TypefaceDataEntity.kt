/*
 * Describes one font entry; progress sits outside the constructor, so equals, hashCode, copy and
 * this toString all ignore it.
 */
package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 字体数据类
 */
data class TypefaceDataEntity(
    val b_img: String,
    val id: Int,
    val name: String,
    val path: String,
    val w_img: String
) {
    /** 字体文件的下载进度（0～100） */
    var progress: Int = 0

    override fun toString(): String {
        return "TypefaceDataEntity(b_img='$b_img', id=$id, name='$name', path='$path', w_img='$w_img')"
    }
}
