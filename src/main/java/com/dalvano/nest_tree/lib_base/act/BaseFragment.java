/*
 * Base for fragments whose view is always inflated from a ViewBinding type argument, with no
 * layout-id fallback. Three flags track the view and its data: loading is true between
 * onViewCreated and onDestroyView, dataLoaded says whether initData has run for the current view,
 * and skipLazyLoad keeps the first onResume after an eager load from also calling onLazyLoad. By
 * default initData calls onReload, which calls loadFirstPage, which calls onLoadFailed; refresh
 * and load-more reuse these same hooks.
 */
package com.dalvano.nest_tree.lib_base.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment 基类：由泛型参数中的 ViewBinding 创建布局；视图创建后 initPresenter、initToolbarPadding、initView，
 * 数据在首次可见时加载（{@link #isLazyLoadDisabled()} 为 true 时立即加载），默认 initData 调用 {@link #onReload()}；
 * 之后每次再可见时调用 {@link #onLazyLoad()}
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements ClickAction {

    public VB mBaseBinding;

    private boolean loading;
    private boolean dataLoaded;
    private boolean skipLazyLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 接收 EventBus 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept until onDestroyView sets it to null, so reading it after that gives
        // null.
        mBaseBinding = createBinding(inflater, container);
        return mBaseBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private VB createBinding(LayoutInflater inflater, ViewGroup container) {
        for (Class<?> cls = getClass(); cls != null && cls != BaseFragment.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // Uses the same hierarchy walk as BaseActivity, and the first ViewBinding
                        // class argument wins. Passing false to inflate leaves attaching the root
                        // to the fragment manager.
                        return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, container, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Unlike BaseActivity there is no layout-id fallback, so a fragment without a ViewBinding
        // argument fails when its view is created.
        throw new IllegalStateException(getClass().getName() + " names no ViewBinding type");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = true;
        initPresenter();
        initToolbarPadding();
        initView();
        // Reset for every new view, so a fragment whose view is rebuilt, as after returning from
        // the back stack, loads its data again.
        dataLoaded = false;
        // Eager case: the data loads now and the next onResume is marked to be skipped. For
        // example, the view is created and initData runs; the first onResume only clears
        // skipLazyLoad, and the second onResume calls onLazyLoad.
        if (isLazyLoadDisabled()) {
            loadData();
            skipLazyLoad = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lazy case: the first onResume after the view is created runs initData. Each later
        // onResume, with skipLazyLoad clear, calls onLazyLoad.
        if (!dataLoaded) {
            loadData();
        } else if (skipLazyLoad) {
            skipLazyLoad = false;
        } else {
            onLazyLoad();
        }
    }

    private void loadData() {
        dataLoaded = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so isLoading reports false during and after
        // teardown.
        loading = false;
        super.onDestroyView();
        mBaseBinding = null;
    }

    public VB getBinding() {
        return mBaseBinding;
    }

    public void initPresenter() {
    }

    /**
     * 适配系统状态栏的标题栏内边距
     */
    public void initToolbarPadding() {
    }

    public void initView() {
    }

    public void initData() {
        onReload();
    }

    /**
     * 加载（或重新加载）页面数据
     */
    public void onReload() {
        loadFirstPage();
    }

    /**
     * @return 是否关闭懒加载（视图创建后立即加载数据）
     */
    public boolean isLazyLoadDisabled() {
        return false;
    }

    /**
     * @return 视图是否已创建且未销毁
     */
    public boolean isLoading() {
        return loading;
    }

    public void setClickListeners(View... views) {
        setOnClickListeners(views);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public BaseActivity<?> getAttachActivity() {
        // Casts the host activity. A host that is not a BaseActivity throws ClassCastException,
        // and a detached fragment gets null.
        return (BaseActivity<?>) getActivity();
    }

    public BaseActivity<?> baseActivity() {
        return getAttachActivity();
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    /**
     * @return 依附的 Context
     */
    public Context getAttachContext() {
        return getContext();
    }

    /**
     * @return 是否开启侧滑返回
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 懒加载回调：数据已加载过的页面再次显示时调用
     */
    public void onLazyLoad() {
    }

    /**
     * @return 参数中 key 对应的 int 值，没有时为 0
     */
    public int getInt(String key) {
        // Missing arguments and a missing key both give 0.
        return getArguments() == null ? 0 : getArguments().getInt(key);
    }

    /**
     * 加载第一页数据，默认同加载失败后的重试 {@link #onLoadFailed()}
     */
    public void loadFirstPage() {
        // With every hook at its default, loadFirstPage runs the empty onLoadFailed, so nothing
        // loads until a subclass overrides one of these hooks.
        onLoadFailed();
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
    }

    /**
     * 重置分页状态后重新加载第一页
     */
    public void reloadData() {
        // The reset comes first, so loadFirstPage starts from clean paging state.
        resetState();
        loadFirstPage();
    }

    /**
     * 重置分页状态
     */
    public void resetState() {
    }

    /**
     * 加载失败后重试
     */
    public void onLoadFailed() {
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        reloadData();
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
    }

    /**
     * 隐藏加载中
     */
    public void hideLoading() {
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
     * @return 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }
}
