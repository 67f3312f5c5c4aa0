package com.dalvano.nest_tree.lib_base.entiy

/**
 * 功能描述: EventBus 消息，code 区分事件，data 为携带的数据
 */
class EventMessage<T>(val code: Int) {
    var data: T? = null
}
