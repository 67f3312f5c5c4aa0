/*
 * Mutable data holder for a music entry's author, avatar and url strings.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class Music(
    var author: String,
    var avatar: String,
    var url: String
)
