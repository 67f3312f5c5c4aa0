package com.dalvano.nest_tree.common.router.modules.reader;

/**
 * 文件名:  com.dalvano.nest_tree.common.router.modules.reader
 */
public interface RouterHub {

    //模块路由统一组名前缀,用于命名组件跳转路由路径
    String readerPathPrefix="/reader/";

    /**
     * reader首页
     */
    String readerHomePath=readerPathPrefix+"HomeActivity";

}
