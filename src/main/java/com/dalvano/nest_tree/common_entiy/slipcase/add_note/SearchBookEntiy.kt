/*
 * Holds one page of book search results, made up of paging counters and the BookInfoEntiy items on
 * that page, and has no behavior.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

class SearchBookEntiy {

    var current_page: Int? = null
    var from: Int? = null
    var last_page: Int? = null
    var to: Int? = null
    var total: Int? = null
    var data: List<BookInfoEntiy>? = null

}
