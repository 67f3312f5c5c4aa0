package com.dalvano.nest_tree.common.utils;

/**
 * Description: 通用工具类集合
 */

public  class CommonUtils {
}
