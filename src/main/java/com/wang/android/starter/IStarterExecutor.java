/*
 * Callbacks AbstractStarter inherits: execute receives the Application, and onFinish receives an
 * Exception.
 */
package com.wang.android.starter;

import android.app.Application;

public interface IStarterExecutor {

    //启动器执行的方法
    void execute(Application application);

    //启动器完成后的方法
    void onFinish(Exception e);
}
