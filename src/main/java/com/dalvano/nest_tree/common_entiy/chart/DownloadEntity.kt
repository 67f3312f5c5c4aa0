/*
 * Mutable data holder pairing a progress integer with a state integer.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class DownloadEntity(
    var progress:Int,
    var state:Int
)
