package com.dalvano.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.dalvano.nest_tree.lib_base.app.BaseApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The app's own Application as Robolectric hosts it. ARouter finds its generated route classes by scanning
 * the APK's dex files, which Robolectric doesn't have; when the app version is the one it saw last, it
 * reads them from its cache (SharedPreferences SP_AROUTER_CACHE) instead. So the host lists those classes
 * from the class path and seeds the cache before the app's onCreate runs ARouter.init. Robolectric runs every
 * test in the same JVM with a new Application, as a new process would: ARouter's static "initialised" state is
 * reset too, so that it is set up again on this Application.
 */
public class HostApplication extends BaseApplication {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        seedRouteCache();
        resetRouter();
        super.onCreate();
    }

    private static void resetRouter() {
        try {
            Field arouter = Class.forName("com.alibaba.android.arouter.launcher.ARouter").getDeclaredField("hasInit");
            arouter.setAccessible(true);
            arouter.setBoolean(null, false);
            Field inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("hasInit");
            inner.setAccessible(true);
            inner.setBoolean(null, false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seedRouteCache() {
        Set<String> names = new HashSet<>();
        try {
            for (ClassLoader l = getClass().getClassLoader(); l != null; l = l.getParent()) {
                if (!(l instanceof URLClassLoader)) continue;
                for (URL u : ((URLClassLoader) l).getURLs()) {
                    File file = new File(u.toURI());
                    if (file.isDirectory()) {
                        File[] files = new File(file, ROUTES).listFiles();
                        if (files != null) for (File f : files) add(names, ROUTES + "/" + f.getName());
                    } else if (file.getName().endsWith(".jar")) {
                        try (JarFile jar = new JarFile(file)) {
                            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) add(names, e.nextElement().getName());
                        }
                    }
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences sp = getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            sp.edit().putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void add(Set<String> names, String entry) {
        if (entry.startsWith(ROUTES + "/") && entry.endsWith(".class") && entry.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
