package com.dalvano.nest_tree.common_entiy

/**
 *  @文件名稱:     FuzzyEntity.kt
 *  @專案名稱:     Nest_Tree
 *  @文件描述:     對分詞document數據的詳細描述
 */
data class FuzzyEntity(
    val label: String
)
