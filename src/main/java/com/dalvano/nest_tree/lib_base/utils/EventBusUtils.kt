/*
 * Thin wrappers over the default EventBus instance.
 */
package com.dalvano.nest_tree.lib_base.utils

import org.greenrobot.eventbus.EventBus

/**
 * 功能描述: EventBus 注册与发送；Activity/Fragment 基类注册后由 onEventBus 接收
 */
object EventBusUtils {

    @JvmStatic
    fun register(subscriber: Any) {
        // The check avoids the exception EventBus throws when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
