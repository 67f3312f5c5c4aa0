/*
 * Holds version details in mutable fields, with force_update an Int and version_number a String.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class VersionEntity(
    var content: String,
    var force_update: Int,
    var gitcontent: String,
    var id: Int,
    var link: String,
    var version_number: String
)
