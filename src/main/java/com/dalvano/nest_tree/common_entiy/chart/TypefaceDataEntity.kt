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
    override fun toString(): String {
        return "TypefaceDataEntity(b_img='$b_img', id=$id, name='$name', path='$path', w_img='$w_img')"
    }
}
