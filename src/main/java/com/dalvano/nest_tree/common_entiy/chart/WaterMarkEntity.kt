package com.dalvano.nest_tree.common_entiy.chart

/**
 * 去水印类
 */
data class WaterMarkEntity(
    var author: String,
    var avatar: String,
    var cover: String,
    var like: Int,
    var music: String,
    var time: Int,
    var title: String,
    var uid: String,
    var url: String,
)
