package com.dalvano.nest_tree.common.router.modules.main;

/**
 * @describe 主页模块，路由路径存储类
 */
public interface RouterHub {

    //模块路由统一组名前缀,用于命名路由路径
    String mainPathPrefix="/main/";

    /**
     * 程序主页面
     */
    String mainActivityPath =mainPathPrefix+"MainActivity";


}
