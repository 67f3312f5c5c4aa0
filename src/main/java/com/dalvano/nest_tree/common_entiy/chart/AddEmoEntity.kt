/*
 * Holds two image URLs, with template_id optional and defaulting to empty.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class AddEmoEntity(
    var original_url: String,
    var small_url: String,
    var template_id:String=""
)
