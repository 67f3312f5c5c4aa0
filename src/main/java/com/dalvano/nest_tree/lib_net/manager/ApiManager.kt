/*
 * Compile-time constant base URL strings, usable in annotations and inlined wherever read.
 */
package com.dalvano.nest_tree.lib_net.manager

/**
 * BaseUrl管理器
 *
 * 集中管理所有API的基础URL，支持多个接口使用不同的Base URL
 */
object ApiManager{
    const val badoutuUrl = "http://api.backend-host.example/"

    /**
     * Identical to badoutuUrl, as are the tertiary and backup values.
     */
    const val badoutuSecondaryUrl="http://api.backend-host.example/"

    const val badoutuTertiaryUrl="http://api.backend-host.example/"

    const val snailNoteUrl = "https://memo-host.example/"

    const val baiduAipUrl="https://aip.baidubce.com/"

    const val badoutuBackupUrl = "http://api.backend-host.example/"
}
