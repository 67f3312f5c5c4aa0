package com.dalvano.nest_tree.lib_net.entiy

/**
 * 功能描述: 接口返回的统一结构，code 为 200 时成功，data 为数据
 */
data class BaseEntity<T>(
    val code: Int,
    val msg: String,
    val data: T
)
