/*
 * Route paths for shared services; testServicePath resolves to "/service/test".
 */
package com.dalvano.nest_tree.common.router.service;

/**
 * @describe 组件间共享服务跳转路由路径存放类
 */
public interface ServiceRouterPath {

    String servicePathPrefix="/service/";

    String testServicePath=servicePathPrefix+"test";
}
