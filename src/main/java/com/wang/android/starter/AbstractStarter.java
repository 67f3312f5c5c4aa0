/*
 * Base for startup tasks: adds priority, sync and delay flags to IStarterExecutor, plus public pre
 * and next links to neighbouring starters.
 */
package com.wang.android.starter;

public abstract class AbstractStarter implements IStarterExecutor {

    public AbstractStarter pre;
    public AbstractStarter next;

    //返回启动器的优先级，用于比较和排序
    public abstract int priority();

    //同步或异步执行
    public abstract boolean isSync();

    //是否延迟执行
    public abstract boolean isDelay();
}
