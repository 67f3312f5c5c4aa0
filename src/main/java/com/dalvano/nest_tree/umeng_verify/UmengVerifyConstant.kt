/*
 * Enum of auth page styles; FULL_PORT is passed to BaseUIConfig.createPageConfig.
 */
package com.dalvano.nest_tree.umeng_verify

/**
 * 一键登录授权页的常量
 */
object UmengVerifyConstant {

    /**
     * 授权页样式：全屏竖屏、竖屏弹窗
     */
    enum class UI_TYPE {
        FULL_PORT,
        DIALOG_PORT
    }
}
