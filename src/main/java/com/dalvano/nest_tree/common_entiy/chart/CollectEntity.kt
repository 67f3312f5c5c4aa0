package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件名稱:     CollectEntity.kt
 *  @專案名稱:     Nest_Tree
 */

data class CollectEntity(
    var collectionId: Int
)
