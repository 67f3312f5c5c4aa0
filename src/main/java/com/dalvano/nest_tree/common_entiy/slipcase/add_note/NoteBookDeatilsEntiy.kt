/*
 * Pairs a book's metadata with one page of its notes: BookBean holds the book fields, and NoteBean
 * holds paging counters plus the note list for that page. Every field is private with only a
 * getter, and no method here assigns any of them, so values must be set from outside the classes'
 * own code. Neither class is Parcelable, unlike the note items it lists.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

/**
 * 书籍的详细笔记
 */

class NoteBookDeatilsEntiy {
    private var book: BookBean? = null
    private var note: NoteBean? = null

     class BookBean {
        private var id // 书本ID
                : Int? = null
        private var book_name // 书名
                : String? = null
        private var press // 出版社
                : String? = null
        private var publish_year // 出版年月
                : String? = null
        private var book_pic // 封面图
                : String? = null
        private var author_name // 作者名
                : String? = null
        fun getId(): Int? {
            return id
        }

        fun getBook_name(): String? {
            return book_name
        }

        fun getPress(): String? {
            return press
        }

        fun getPublish_year(): String? {
            return publish_year
        }

        fun getBook_pic(): String? {
            return book_pic
        }

        fun getAuthor_name(): String? {
            return author_name
        }
    }

     class NoteBean {
        /**
         * Typed as a String while the other paging counters are Int?, so callers must parse it
         * before doing arithmetic.
         */
        private var per_page // 每页条数
                : String? = null
        private var current_page // 第几页
                : Int? = null
        private var data: List<NoteDeatilsEntiy?>? = null
        private var from // 第几条
                : Int? = null
        private var to // 到第几条
                : Int? = null
        /**
         * Defaults to 0 and is non-null, so getTotal returns 0 when no count was ever set, unlike
         * the nullable counters.
         */
        private var total // 总条数
                : Int = 0
        private var last_page // 总页数
                : Int? = null
        fun getPer_page(): String? {
            return per_page
        }

        fun getCurrent_page(): Int? {
            return current_page
        }

        fun getData(): List<NoteDeatilsEntiy?>? {
            return data
        }

        fun getFrom(): Int? {
            return from
        }

        fun getTo(): Int? {
            return to
        }

        fun getTotal(): Int {
            return total
        }

        fun getLast_page(): Int? {
            return last_page
        }
    }

    fun getBook(): BookBean? {
        return book
    }

    fun getNote(): NoteBean? {
        return note
    }
}
