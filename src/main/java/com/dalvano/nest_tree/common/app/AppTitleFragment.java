/*
 * Adds title-bar and system-bar handling on top of the presenter fragment. onViewCreated looks up
 * the title bar and registers this fragment as its listener. Only when isImmersionEnabled returns
 * true does it also position the bar for the status bar and apply an ImmersionBar. That
 * ImmersionBar is built once from the colour, dark-font, navigation-bar and fitsSystemWindows
 * hooks, and onResume re-applies it on every resume. The class also offers JSON parsing and toast
 * helpers.
 */
package com.dalvano.nest_tree.common.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * AppTitleFragment基类
 */
public abstract class AppTitleFragment<VB extends ViewBinding, P extends AppPresenter> extends AppFragment<VB,P> implements TitleBarAction {

    private TitleBar titleBar;

    /**
     * 沉浸式状态栏的对象
     */
    private ImmersionBar immersionBar;

    /**
     * @return Fragment 是否使用沉浸式
     */
    public boolean isImmersionEnabled() {
        return false;
    }

    /**
     * @return 是否使用深色模式 (黑色状态栏)
     */
    public boolean isDarkMode() {
        // Defers to the host activity's dark-font setting, so by default a fragment matches its
        // activity.
        return getAttachActivity().isStatusBarDarkFont();
    }

    /**
     * @return 导航栏是否隐藏
     */
    public boolean isNavigationBarHide() {
        return false;
    }

    /**
     * @return 适配系统窗口
     */
    public boolean isFitsSystemWindows() {
        return false;
    }

    /**
     * @return 状态栏颜色
     */
    @ColorRes
    public int getStatusBarColor() {
        // Returns a colour resource id, not a colour value: base_color_181818 when the system is
        // in dark mode, white otherwise. createImmersionBar uses it for the navigation bar.
        if (DarkModeUtils.isDarkMode(getAttachActivity())) {
            return R.color.base_color_181818;
        }
        return R.color.white;
    }


    /**
     * @return ImmersionBar 对象
     */
    @NonNull
    public ImmersionBar getImmersionBar() {
        // Built once and cached, so hook values that change later have no effect on this instance.
        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }
    /**
     * 创建沉浸式的判断
     */
    @NonNull
    public ImmersionBar createImmersionBar() {
        // In system dark mode the dark-font request is inverted. For example, isDarkMode true
        // gives dark status-bar text in light mode but light text in dark mode.
        return ImmersionBar.with(this)
                    // 状态栏字体颜色
                    .statusBarDarkFont(DarkModeUtils.isDarkMode(getAttachActivity()) ? !isDarkMode() : isDarkMode())
                    .navigationBarColor(getStatusBarColor())
                    // 隐藏导航栏
                    .hideBar(isNavigationBarHide() ? BarHide.FLAG_HIDE_NAVIGATION_BAR: BarHide.FLAG_SHOW_BAR)
                    // 适配系统窗口
                    .fitsSystemWindows(isFitsSystemWindows())
                    .autoDarkModeEnable(true, 0.2F);
    }
    /**
     * 解析Json数据
     */
    public Object parseJson(String response, Class<?> cls)
    {
        // Delegates to JsonUtils; the result is typed as Object, so the caller casts it to the
        // type of cls.
        return JsonUtils.Companion.fromJson(response,cls);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isImmersionEnabled()) {
            // Re-applied on each resume, so this fragment's bar settings are restored when it
            // comes back to the foreground.
            getImmersionBar().init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionEnabled() && getTitleBar() != null) {
            // Runs before init, and only with immersion on, so the title bar is positioned below
            // the status bar.
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isImmersionEnabled()) {
            getImmersionBar().init();
        }
    }


    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // The cached bar is reused only when one was found and isLoading() is true. In every other
        // case the view tree is searched again, so a missing bar is looked for again on each call.
        if (titleBar == null || !isLoading()) {
            titleBar = findTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }


    /**
     * 显示提示,用于短时间提示用户但不必要中断用户操作的情景，例如保存文件成功等
     *
     * @param msg 消息
     */
    public void showToast(String msg) {
        ToastUtils.s(getContext(), msg);
    }

    public void showCenterToast(String msg) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        com.hjq.toast.ToastUtils.show(msg);
    }
}
