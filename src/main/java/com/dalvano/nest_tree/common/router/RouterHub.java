/*
 * Holds the route path prefix used for fetching JSON data.
 */
package com.dalvano.nest_tree.common.router;

public interface RouterHub {

    //大模块路径设置
    //json数据获取路径
    String jsonPathPrefix ="/custom/json";

}
