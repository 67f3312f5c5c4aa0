/*
 * Plugs into the host application's lifecycle as an ApplicationLifecycle found through
 * AutoService, and also serves as the picture-selector library's IApp, CameraX's config provider
 * and the process-wide uncaught exception handler. onCreate stores the singleton, registers it
 * with PictureAppMaster and installs itself as the default handler. getInstance and the crash
 * chain therefore work only after onCreate has run.
 */
package com.dalvano.chart;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import com.dalvano.nest_tree.common.impl.PictureSelectorEngineImp;
import com.dalvano.nest_tree.lib_base.app.ApplicationLifecycle;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.google.auto.service.AutoService;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@AutoService({ApplicationLifecycle.class})
public class Application implements ApplicationLifecycle, IApp, CameraXConfig.Provider, Thread.UncaughtExceptionHandler {

    // Set in onCreate and null until then; getInstance turns that null into a NullPointerException
    // with a message.
    private static Application instance;

    // The handler installed before this one, kept so crashes still reach it; may be null.
    private Thread.UncaughtExceptionHandler defaultHandler;

    public Application() {

    }


    public static Application getInstance(){
        Objects.requireNonNull(instance,"please inherit Application or call setApplication.");
        return instance;
    }

    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void onCreate(android.app.Application application) {
        instance = this;
        PictureAppMaster.getInstance().setApp(this);
        // Read before the swap below, because read after it this would be this object and
        // uncaughtException would call itself until the stack overflows.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void onTerminate(android.app.Application application) {

    }

    @Override
    public Context getAppContext() {
        return ContextProvider.getInstance().getContext();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is made on every call.
        return new PictureSelectorEngineImp();
    }

    @NotNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public void uncaughtException(@NonNull @NotNull Thread t, @NonNull @NotNull Throwable e) {
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            e.printStackTrace();
        }
        // Runs after the earlier handler returns or after the stack trace is printed, so the
        // process ends with status 1 once handling is done.
        System.exit(1);
    }
}
