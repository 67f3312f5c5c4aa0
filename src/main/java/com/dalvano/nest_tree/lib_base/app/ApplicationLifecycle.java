package com.dalvano.nest_tree.lib_base.app;

import android.app.Application;
import android.content.Context;

/**
 * 功能描述: 组件的 Application 生命周期，由 {@link BaseApplication} 通过 ServiceLoader 加载并分发
 */
public interface ApplicationLifecycle {

    void onAttachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
