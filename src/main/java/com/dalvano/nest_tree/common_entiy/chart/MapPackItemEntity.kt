/*
 * One entry of the data list in MapPackListEntity; all six fields are non-null.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class MapPackItemEntity(val count: Int,
                             val cover: String,
                             val id: Int,
                             val title: String,
                             val type: Int,
                             val collection_id: Int)
