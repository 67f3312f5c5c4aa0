/*
 * Header strings for Retrofit @Headers annotations; Retrofit parses each as a header named
 * "domain" whose value is the text after the colon.
 */
package com.dalvano.nest_tree.common.api

/**
 * description ：
 * 域名 key ， 名称仅供参考
 */
object DomainManager {

    /**
     * 文案相关接口域名
     */
    const val slipcaseDomain = "domain:slipcase"

    const val noteDomain = "domain:note"

    const val baiduDomain = "domain:baidu"

    /** 小游戏接口域名*/
    const val gameDomain = "domain:game"

    /**
     * 表情包相关接口域名
     */
    const val chartDomain = "domain:chart"
}
