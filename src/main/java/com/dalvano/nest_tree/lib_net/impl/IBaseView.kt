package com.dalvano.nest_tree.lib_net.impl

/**
 *  功能描述: 全局网络请求的状态
 */
interface IBaseView {

    /** 请求开始 */
    fun onStartLoad() {}

    /** 请求结束 */
    fun onFinishLoad() {}

    /** 请求失败 */
    fun onLoadError(msg: String?) {}
}
