/*
 * Data holder grouping an id, a title text and an image URL.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class GuideEntity(
    var resId:Int,//标识
    var descTitle:String,
    var imageUrl: String
)
