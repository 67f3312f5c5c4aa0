/*
 * Builds Retrofit service proxies for the five chart API interfaces, all against one shared base
 * URL. Each accessor calls RetrofitHelper afresh and casts the result to the requested interface,
 * so a returned object of another type fails with ClassCastException; whether the helper reuses
 * instances is decided inside RetrofitHelper. @JvmStatic exposes the accessors as static methods
 * to Java callers.
 */
package com.dalvano.nest_tree.common.api.chart

import com.dalvano.nest_tree.common.api.chart.impl.CommonApi
import com.dalvano.nest_tree.common.api.chart.impl.MakeApi
import com.dalvano.nest_tree.common.api.chart.impl.MineApi
import com.dalvano.nest_tree.common.api.chart.impl.RecommedApi
import com.dalvano.nest_tree.common.api.chart.impl.TemplateApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

/**
 * description ：表情包相关接口工具类
 *
 */
@Suppress("unused")
object ChartApiUtil {

    /**
     * Ends in "/"; the interfaces' paths start with "/", which Retrofit resolves from the host
     * root.
     */
    private const val baseUrl = "https://api.emoji-chart.example/"

    /**
     * 首页推荐接口
     */
    @JvmStatic
    fun recommedApi(): RecommedApi =
        RetrofitHelper.getInstance().createRetrofit(baseUrl, RecommedApi::class.java) as RecommedApi

    /**
     * 增加模板接口、表情包详情
     */
    @JvmStatic
    fun commonApi(): CommonApi =
        RetrofitHelper.getInstance().createRetrofit(baseUrl, CommonApi::class.java) as CommonApi

    /**
     * 表情包制作相关接口
     *
     * 获取初始模板图
     * 制作表情
     */
    @JvmStatic
    fun makeApi(): MakeApi =
        RetrofitHelper.getInstance().createRetrofit(baseUrl, MakeApi::class.java) as MakeApi

    /**
     * 我的模块相关接口
     * 表情包组合详情
     * 收藏
     * 退出登录
     */
    @JvmStatic
    fun mineApi(): MineApi =
        RetrofitHelper.getInstance().createRetrofit(baseUrl, MineApi::class.java) as MineApi

    /**
     * 模板相关接口
     */
    @JvmStatic
    fun templateApi(): TemplateApi =
        RetrofitHelper.getInstance().createRetrofit(baseUrl, TemplateApi::class.java) as TemplateApi


}
