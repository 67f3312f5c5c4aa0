/*
 * Holds a label name and id, both reassignable after construction.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class TabTitleEntity(
    var label_name:String,
    var id:Int
)
