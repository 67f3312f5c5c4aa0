/*
 * Pairs each integer content type with a domain string and looks a domain up by its type.
 */
package com.dalvano.nest_tree.common.ems

enum class DomainEnum(var type:Int,var domain:String) {
    /**
     * 速记卡片列表
     */
    HEAD_SLIPCASE(0, "domain:slipcase"),

    /**
     * 笔记详情
     */
    HEAD_NOTE(1, "domain:note")
    ;
    companion object {
        /**
         * Any unmatched type, such as 5, returns a fixed fallback text instead of null or an
         * exception.
         */
        fun getDomainByType(type: Int): String {
            if (type == HEAD_SLIPCASE.type) {
                return HEAD_SLIPCASE.domain
            } else if (type == HEAD_NOTE.type) {
                return HEAD_NOTE.domain
            } else {
                return "没有对应的域名"
            }
        }
    }
}
