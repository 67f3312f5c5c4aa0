/*
 * Collects route path constants for pages in several modules. Each nested object holds a base path
 * and full paths made by joining that base with a page name. Only MainRouter builds its base from
 * modulePath, which gives "/chart/main/"; the others use fixed top-level segments. All values are
 * compile-time constants, so they can be used inside annotations.
 */
package com.dalvano.nest_tree.common.router.chart.module

/**
 * 记录及管理 module 的所有可用 Activity / Fragment 路由表
 */
object RouterHub {
    /**
     * Module 名，用已表示此 Module 之内的路由
     */
    const val moduleName = "chart"

    /**
     * Module 路径，用已表示此 Module 之内的路由
     */
    const val modulePath = "/$moduleName/"


    /** 请求本MODULE及其他模块的通过页面 例如 WebView */
    object CommonRouter {
        /** 根路径 */
        const val basePath = "/common/"
        /**
         * Expands to "/common/CommonBrowserActivity".
         */
        const val browserActivityPath = "${basePath}CommonBrowserActivity"
    }

    /** 首页MODULE的跳转路径 路由表 */
    object MainRouter {
        /** 根路径 */
        const val basePath = "${modulePath}main/"
        /**
         * Expands to "/chart/main/MainActivity", because the base nests under modulePath.
         */
        const val mainActivityPath = "${basePath}MainActivity"
    }

    /** 推荐模块MODULE的跳转路径 路由表 */
    object RecommedRouter {
        /** 根路径 */
        const val basePath = "/recommed/"
        /**
         * Expands to "/recommed/RecommedTestActivity".
         */
        const val testActivityPath = "${basePath}RecommedTestActivity"
        const val fragmentPath = "${basePath}RecommedFragment"
        const val listFragmentPath = "${basePath}RecommendListFragment"
    }

    /** 表情模版模块MODULE的跳转路径 路由表 */
    object TemplateRouter {
        /** 根路径 */
        const val basePath = "/template/"
        const val templateFragmentPath = "${basePath}TemplateFragment"
        const val makeEmoActPath = "${basePath}MakeEmoAct"
    }

    /** 制作模块MODULE的跳转路径 路由表 */
    object MakeRouter {
        /** 根路径 */
        const val basePath = "/make/"
        const val makeFragmentPath = "${basePath}MakeFragment"
        const val editEmoActPath = "${basePath}EditEmoAct"
    }

    /** 个人模块MODULE的跳转路径 路由表 */
    object MineRouter {
        /** 根路径 */
        const val basePath = "/mine/"
        const val mineFragmentPath = "${basePath}MineFragment"
        const val settingActivityPath = "${basePath}SettingActivity"
        const val informationActivityPath = "${basePath}InformationActivity"
        const val setNickNameActivityPath = "${basePath}SetNickNameActivity"
        const val genderActivityPath = "${basePath}GenderActivity"
        const val chooseMapPackModePath = "${basePath}ChooseMapPackModeAct"
        /**
         * Each path here is "/mine/" plus a page name, for example "/mine/MapPackDetailsAct".
         */
        const val mapPackDetailsPath = "${basePath}MapPackDetailsAct"
    }

    /** 登录模块MODULE的跳转路径 路由表 */
    object LoginRouter {
        /** 根路径 */
        const val basePath = "/login/"
        /**
         * Expands to "/login/LoginAct".
         */
        const val loginActivityPath = "${basePath}LoginAct"
    }
}
