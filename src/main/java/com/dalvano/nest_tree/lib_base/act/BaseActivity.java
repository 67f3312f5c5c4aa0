package com.dalvano.nest_tree.lib_base.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity 基类：由泛型参数中的 ViewBinding 创建布局，依次 initView、initData
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ClickAction {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        binding = createBinding();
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
            bar.init();
        }
    }

    /**
     * 泛型参数中的 ViewBinding 类型调用其 inflate(LayoutInflater)
     */
    @SuppressWarnings("unchecked")
    private VB createBinding() {
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                    } catch (ReflectiveOperationException e) {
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
}
