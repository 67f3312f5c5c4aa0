/*
 * A service that records whether callers have bound to it in a static flag. startAndBind starts
 * the service, binds to it and sets the flag, and onUnbind clears the flag.
 */
package com.dalvano.nest_tree.common.service.download;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * 功能描述：下载服务
 */
public class DownloadService extends Service {
    /**
     * The field is static, so it is shared by every caller in the process. It becomes true as soon
     * as binding is requested, not when the connection is actually made.
     */
    public static boolean connected;
    private NotificationManager notificationManager;
    private boolean ready = false;

    public static void startAndBind(Context context, ServiceConnection conn) {
        Intent intent = new Intent(context, DownloadService.class);
        // Starting the service before binding keeps it alive after clients unbind, until it is
        // stopped.
        context.startService(intent);
        context.bindService(intent, conn, BIND_AUTO_CREATE);
        connected = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // onUnbind runs once every client has unbound, so the flag drops only then.
        connected = false;
        return super.onUnbind(intent);
    }
}
