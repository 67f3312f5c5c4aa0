package com.dalvano.nest_tree.common.utils;

/**
 * 功能描述: 经 EventBus 发送的事件，type 区分事件，data 为携带的数据
 */
public class RxDataEvent {

    public final int type;

    public final Object data;

    public RxDataEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
