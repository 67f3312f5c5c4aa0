/*
 * Finds each component's ApplicationLifecycle through ServiceLoader while the base context is
 * being attached, keeps them in load order and forwards onCreate and onTerminate to them. onCreate
 * first attaches the context provider and registers ActivityManager for activity callbacks, then
 * calls the components, then runs the startup tasks.
 */
package com.dalvano.nest_tree.lib_base.app;

import android.app.Application;
import android.content.Context;

import com.dalvano.nest_tree.common.apt.CommonStart;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.wang.android.starter.StarterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 功能描述: 宿主 Application，加载各组件的 {@link ApplicationLifecycle} 并执行启动任务
 */
public class BaseApplication extends Application {

    private final List<ApplicationLifecycle> lifecycles = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Each implementation is stored and notified in the same pass, so the list is filled
        // before onCreate uses it.
        for (ApplicationLifecycle lifecycle : ServiceLoader.load(ApplicationLifecycle.class, getClass().getClassLoader())) {
            lifecycles.add(lifecycle);
            lifecycle.onAttachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.getInstance().attach(this);
        registerActivityLifecycleCallbacks(ActivityManager.INSTANCE);
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onCreate(this);
        }
        new StarterManager(new CommonStart(this)).start(this);
    }

    @Override
    public void onTerminate() {
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onTerminate(this);
        }
        super.onTerminate();
    }
}
