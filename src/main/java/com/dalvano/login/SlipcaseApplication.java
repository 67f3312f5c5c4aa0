/*
 * Registers a lifecycle listener through AutoService under ApplicationLifecycle; of its three
 * hooks only onCreate does anything, passing the application on to initDepends.
 */
package com.dalvano.login;

import android.app.Application;
import android.content.Context;

import com.dalvano.nest_tree.lib_base.app.ApplicationLifecycle;
import com.google.auto.service.AutoService;

@AutoService({ApplicationLifecycle.class})
public class SlipcaseApplication implements ApplicationLifecycle {


    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        //TODO 初始化模块
        initDepends(application);
    }

    private void initDepends(Application application) {

    }


    @Override
    public void onTerminate(Application application) {

    }
}
