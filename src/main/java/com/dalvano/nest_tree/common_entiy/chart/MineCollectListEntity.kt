package com.dalvano.nest_tree.common_entiy.chart

/**
 * 主要功能：我的收藏-列表
 */
data class MineCollectListEntity(val current_page: Int,
                                 val data: MutableList<ItemCollectEntity>,
                                 val from: Int,
                                 val last_page: Int,
                                 val per_page: String,
                                 val to: Int,
                                 val total: Int)
