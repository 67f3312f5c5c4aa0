package com.dalvano.nest_tree.common.apt;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.NightBarStyle;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.wang.android.starter.annotation.Starter;
import com.wang.android.starter.annotation.StarterMethod;

/**
 * 启动任务：每个方法由 com.wang.android.starter.executor.STARTER_INDEXn_COMMON 执行
 */
@Starter
public class CommonStart {

    private final Application application;

    public CommonStart(Application application) {
        this.application = application;
    }

    @StarterMethod(priority = 99, isSync = true)
    public void startARouter() {
        ARouter.init(application);
    }

    @StarterMethod(priority = 98, isSync = true)
    public void startLoadSir() {
        // LoadSir is not in this app
    }

    @StarterMethod(priority = 97, isSync = true)
    public void logInitStarter() {
        // the log is set up by startLogger
    }

    @StarterMethod(priority = 97, isSync = true)
    public void logInitSyncStarter() {
        // the log is set up by startLogger
    }

    @StarterMethod(priority = 95, isSync = true)
    public void logInitMainThread() {
        // the log is set up by startLogger
    }

    @StarterMethod(priority = 99, isSync = true)
    public void placeholderStarter() {
        // placeholder task
    }

    @StarterMethod(priority = 99, isSync = false)
    public void startLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    @StarterMethod(priority = 98, isSync = false)
    public void startReporter() {
        // no crash reporter in this app
    }

    @StarterMethod(priority = 97, isSync = false)
    public void startNetworkMonitor() {
        // network state is read when needed (NetWorkUtils)
    }

    @StarterMethod(priority = 99, isSync = true)
    public void startXaop() {
        // the AOP aspects need no set-up here
    }

    @StarterMethod(priority = 95, isSync = false)
    public void startSmartRefresh() {
        // 下拉刷新、上拉加载的默认头部与尾部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @StarterMethod(priority = 94, isSync = false)
    public void startHttp() {
        RetrofitHelper.getInstance();
    }

    @StarterMethod(priority = 93, isSync = false)
    public void startParallaxBack() {
        // no parallax-back library in this app
    }

    @StarterMethod(priority = 92, isSync = false)
    public void startDialog() {
        // dialogs need no set-up
    }

    @StarterMethod(priority = 99, isSync = false)
    public void startStorage() {
        MMKV.initialize(application);
    }

    @StarterMethod(priority = 91, isSync = false)
    public void startLitePal() {
        // LitePal is not in this app
    }

    @StarterMethod(priority = 90, isSync = false)
    public void startImageLoader() {
        // Glide sets itself up on first use
    }

    @StarterMethod(priority = 89, isSync = false)
    public void startDarkMode() {
        boolean night = DarkModeUtils.getDarkMode(application) == 2;
        if (night) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if (night || DarkModeUtils.isDarkMode(application)) {
            TitleBar.setDefaultStyle(new NightBarStyle());
        }
    }

    @StarterMethod(priority = 88, isSync = false)
    public void startBugly() {
        // no crash reporter in this app
    }
}
