package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 上传图片的返回实体
 */
data class UploadImageEntity(
    val url:String
)
