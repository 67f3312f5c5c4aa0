/*
 * Base for screens whose content view is inflated from the ViewBinding type given as a generic
 * argument, with getLayoutId as the fallback. onCreate applies an optional theme, registers with
 * the event bus and then runs initLayout, initView and initData in that order; the default
 * initData just calls onReload. initLayout also sets up the status bar through ImmersionBar, using
 * the overridable status-bar hooks. The title bar is looked up lazily and its left button goes
 * back, while the other helpers read launch extras with defaults and show or hide the soft
 * keyboard.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity 基类：由泛型参数中的 ViewBinding 创建布局，依次 initView、initData
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ClickAction, TitleBarAction {

    protected VB binding;

    private TitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, while no view has been inflated yet; a
        // value of 0 keeps the theme from the manifest.
        if (getDefaultTheme() != 0) {
            setTheme(getDefaultTheme());
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // activity's whole life.
        EventBusUtils.register(this);
        initActivity();
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 接收 EventBus 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
    }

    public void initActivity() {
        // initView and initData run after the content view is set, so they can use binding and
        // findViewById.
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        binding = createBinding();
        // A null binding means no ViewBinding argument was found. A layout id of 0 or less then
        // leaves the content view unset.
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        if (isStatusBarEnabled()) {
            ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
            if (isStatusBarTransparent()) {
                bar.transparentStatusBar();
            } else {
                bar.statusBarColorInt(getStatusBarColor());
            }
            // fitsSystemWindows pads the content so it starts below the status bar rather than
            // under it.
            if (isImmersiveDisabled()) {
                bar.fitsSystemWindows(true);
            }
            bar.init();
        }
    }

    /**
     * 泛型参数中的 ViewBinding 类型调用其 inflate(LayoutInflater)
     */
    @SuppressWarnings("unchecked")
    private VB createBinding() {
        // Walks from the concrete class up to, but not including, BaseActivity, checking each
        // generic superclass. For example, with MainActivity extends
        // BaseActivity<ActivityMainBinding>, the first step finds ActivityMainBinding and calls
        // its static inflate(LayoutInflater). Arguments that are type variables rather than
        // classes are skipped.
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                    } catch (ReflectiveOperationException e) {
                        // A reflection failure, such as a binding class with no
                        // inflate(LayoutInflater), ends creation with IllegalStateException.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    public VB getBinding() {
        return binding;
    }

    public int getLayoutId() {
        return 0;
    }

    public abstract void initView();

    public void initData() {
        // Default data loading delegates to onReload, which does nothing unless a subclass
        // overrides it.
        onReload();
    }

    /**
     * @return 标题栏 id，0 为没有
     */
    public int getTitleBarId() {
        return 0;
    }

    /**
     * @return 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * @return 状态栏是否为深色字体
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    public void finishPage() {
        finish();
    }

    /**
     * @return 主题样式，0 为使用清单中的主题
     */
    public int getDefaultTheme() {
        return 0;
    }

    /**
     * @return 是否关闭沉浸式（关闭后内容从状态栏下方开始）
     */
    public boolean isImmersiveDisabled() {
        return false;
    }

    /**
     * @return 是否可侧滑返回
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * @return 状态栏是否透明（内容延伸到状态栏下）
     */
    public boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * @return 状态栏颜色
     */
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * @return 是否使用加载状态页
     */
    public boolean isLoadEnabled() {
        return false;
    }

    /**
     * 加载（或重新加载）页面数据
     */
    public void onReload() {
    }

    /**
     * @return 页面关心的 EventBus 消息码，0 为不区分
     */
    public int getEventCode() {
        return 0;
    }

    /**
     * 标题栏：{@link #getTitleBarId()} 指定的，否则布局中的 TitleBar，没有时为 null
     */
    @Override
    public TitleBar getTitleBar() {
        // The result is cached once found. While no bar is found the field stays null, so the
        // search repeats on every call.
        if (titleBar == null) {
            // Without an id, the whole content view is searched depth-first and the first TitleBar
            // found is used.
            titleBar = getTitleBarId() != 0 ? findViewById(getTitleBarId()) : findTitleBar(findViewById(android.R.id.content));
            if (titleBar != null) {
                // Sending the bar's clicks to this activity makes the left button call
                // onLeftClick, and so onBackPressed.
                titleBar.setOnTitleBarListener(this);
            }
        }
        return titleBar;
    }

    /**
     * 页面标题同时显示在标题栏上
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /**
     * 点击标题栏左侧返回
     */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed();
    }

    public void setClickListeners(View... views) {
        setOnClickListeners(views);
    }

    /**
     * @return 启动参数中 key 对应的字符串，没有时为空串
     */
    public String getString(String key) {
        String value = getIntent().getStringExtra(key);
        // A missing key and a null value both become an empty string, so callers need no null
        // check.
        return value == null ? "" : value;
    }

    /**
     * @return 启动参数中 key 对应的 int 值，没有时为 defaultValue
     */
    public int getInt(String key, int defaultValue) {
        Bundle extras = getIntent().getExtras();
        // getExtras is null when the intent carried no extras at all, so it is checked before
        // reading the key.
        return extras == null ? defaultValue : extras.getInt(key, defaultValue);
    }

    /**
     * @return 启动参数中 key 对应的 int 值，没有时为 0
     */
    public int getIntValue(String key) {
        return getInt(key, 0);
    }

    /**
     * @return 启动参数中 key 对应的 boolean 值，没有时为 false
     */
    public boolean getBooleanValue(String key) {
        Bundle extras = getIntent().getExtras();
        return extras != null && extras.getBoolean(key);
    }

    /**
     * @return 启动参数中 key 对应的 Parcelable
     */
    public <P extends Parcelable> P getParcelable(String key) {
        Bundle extras = getIntent().getExtras();
        // Returns null when there are no extras or no value for the key.
        return extras == null ? null : extras.getParcelable(key);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
    }

    /**
     * 加载完成，显示内容
     */
    public void showComplete() {
    }

    /**
     * 显示空数据
     */
    public void showEmpty() {
    }

    /**
     * @return 底部布局 id，0 为没有
     */
    public int getFooterLayoutId() {
        return 0;
    }

    /**
     * @return 状态页布局 id，0 为没有
     */
    public int getStatusLayoutId() {
        return 0;
    }

    /**
     * @return 菜单 id，0 为没有
     */
    public int getMenuId() {
        return 0;
    }
}
