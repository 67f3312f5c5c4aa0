package com.dalvano.nest_tree.widget_ui.stick.sticker.imp

/**
 * 视频编辑中的贴图（VideoHelper 持有的当前贴图类型）
 */
interface ISticker
