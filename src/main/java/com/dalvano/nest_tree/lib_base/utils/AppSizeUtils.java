/*
 * Reports the host app's cache, data and code sizes to one listener held by a singleton, through a
 * path chosen by API level in queryAppSize. On Android 8.0 and above, StorageStatsManager is
 * queried for the app's UID on each storage volume. The listener is called once per volume whose
 * query returns stats. Below 8.0 the hidden getPackageSizeInfo is called by reflection, and the
 * listener is called from its observer callback. setListener must come before the query, or the
 * results are dropped; a later setListener replaces the listener for every caller.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class AppSizeUtils {

    public OnBackListent listener;
    private static AppSizeUtils instance;

    private AppSizeUtils(){

    }

    /**
     * Creates the instance lazily and rechecks inside the lock, so two threads that both saw null
     * do not each construct one.
     */
    public static AppSizeUtils getInstance(){
        if (instance == null) {
            synchronized(AppSizeUtils.class) {
                if (instance == null) {
                    instance = new AppSizeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 在Android 8.0上只能用这个方法来获取，不推荐使用getPackageSizeInfo这个方法
     * @param context 上下文
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void queryStorageStats(Context context) {
        StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = sm.getStorageVolumes();
        for (StorageVolume volume : storageVolumes) {
            String uuidStr = volume.getUuid();
            UUID uuid;
            try {
                // A null volume UUID marks primary storage, which queryStatsForUid expects as
                // StorageManager.UUID_DEFAULT.
                uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                // Some removable volumes report a short id that is not a UUID; skip such a volume.
                continue;
            }
            // The app's own UID; getAppUid gives -1 if the package lookup fails.
            int uid = getAppUid(context,context.getPackageName());
            StorageStats storageStats = null;
            try {
                storageStats = stats.queryStatsForUid(uuid, uid);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed query leaves storageStats null, so that volume produces no callback; two
            // volumes that both succeed fire the listener twice.
            if (null != listener && null != storageStats) {
                // Cache, data and app bytes map in order onto the listener's cache, data and code
                // parameters.
                listener.onSizeResult(storageStats.getCacheBytes(),storageStats.getDataBytes(),storageStats.getAppBytes());
            }
        }
    }

    /**
     * 该方法是通过反射调用隐藏方法，实现IPackageStatsObserver回调接口对象实例化，
     * 通过Pstats拿到相关应用包大小
     */
    public void queryPackageSize(Context context){
        try {
            // The method is hidden from the public SDK, so it is found by reflection; any lookup
            // or invoke failure lands in the catch and no callback happens.
            Method method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            method.invoke(context.getPackageManager(), context.getPackageName(), new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                            if (null != listener){
                                listener.onSizeResult(pStats.cacheSize,pStats.dataSize,pStats.codeSize);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives sizes in bytes, as both StorageStats and PackageStats report them.
     */
    public interface OnBackListent {
        void onSizeResult(long cache, long data, long code);
    }

    /**
     * 通过包名获取应用程序的UID。
     * @param packageName
     *            包名。
     * @return 返回-1表示没有安装该程序。
     */
    public int getAppUid(Context context,String packageName) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            return ai.uid;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package name is not found.
        return -1;
    }

    /**
     * 设置监听事件
     * @param listent 监听事件
     * @return 返回单例实例
     */
    public AppSizeUtils setListener(OnBackListent listent){
        // Returns the singleton so calls chain, e.g.
        // getInstance().setListener(l).queryAppSize(context).
        this.listener = listent;
        return this;
    }

    public void queryAppSize(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.queryStorageStats(context);
        }else {
            this.queryPackageSize(context);
        }
    }
}
