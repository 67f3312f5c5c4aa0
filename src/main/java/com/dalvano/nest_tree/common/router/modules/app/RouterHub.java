package com.dalvano.nest_tree.common.router.modules.app;

/**
 * 文件名:  com.dalvano.nest_tree.common.router.modules.app
 */
public interface RouterHub {

    //模块路由统一组名前缀,用于命名路由路径
    String appPathPrefix="/app/";

}
