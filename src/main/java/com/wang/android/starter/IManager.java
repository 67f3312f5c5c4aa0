/*
 * Single-method contract that returns starters as a List of AbstractStarter.
 */
package com.wang.android.starter;

import java.util.List;

public interface IManager {
    //初始化并组织启动器的执行顺序
    List<AbstractStarter> initExecutor();
}
