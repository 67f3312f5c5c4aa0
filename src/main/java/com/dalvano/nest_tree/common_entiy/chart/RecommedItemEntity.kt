package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件描述:     首页推荐的一个图包：作者头像、标题和一排图片
 */
data class RecommedItemEntity(
    val id: Int,
    val title: String?,
    val headimgurl: String?,
    val detail: MutableList<Detail>?
)
