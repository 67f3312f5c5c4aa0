/*
 * Holds the Application in a process-wide singleton, so code without a Context can reach one.
 * Until attach() is called, both getters return null.
 */
package com.dalvano.nest_tree.lib_base.provider;

import android.app.Application;
import android.content.Context;

/**
 * 功能描述: 全局 Context，Application 启动时 attach
 */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    private Application application;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * A later call replaces the stored Application.
     */
    public void attach(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }
}
