package com.dalvano.nest_tree.lib_net.impl

/**
 *  功能描述: 全局网络请求的状态
 */
interface IBaseView
