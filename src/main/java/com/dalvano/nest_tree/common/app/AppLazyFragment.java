/*
 * Turns several fragment visibility signals into one flag, isCurrentVisible: the activity being
 * created, hidden changes, pause and resume, and the user-visible hint. That flag is changed only
 * inside dispatchVisible. Each real change fires onVisible or onInvisible and is passed down to
 * child lazy fragments. The first showing after a view is created also fires onFirstVisible and,
 * through it, onLazyLoad. A child cannot become visible while its lazy parent is invisible.
 * Destroying the view resets the first-load flag, so a rebuilt view loads again.
 */
package com.dalvano.nest_tree.common.app;

import android.os.Bundle;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * AppLazyFragment基类
 */
public abstract class AppLazyFragment<VB extends ViewBinding, P extends AppPresenter> extends AppTitleFragment<VB, P> {

    //是否是第一次加载
    private boolean isFirstLoad = true;
    //UI层Fragment是否创建
    private boolean isViewCreated = false;
    //是否可视
    private boolean isCurrentVisible = false;

    /**
     * Only children that are themselves lazy fragments, are not hidden and carry the user-visible
     * hint are notified; all other children are left alone.
     */
    private void dispatchVisibleToChildren(boolean visible) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment childFragment : fragments) {
                if (childFragment instanceof AppLazyFragment) {
                    if (!childFragment.isHidden() && childFragment.getUserVisibleHint()) {
                        ((AppLazyFragment) childFragment).dispatchVisible(visible);
                    }
                }
            }
        }
    }

    @SuppressWarnings("all")
    private void dispatchVisible(boolean visible) {
        // Stops a child from turning visible under an invisible lazy parent. Turning invisible
        // always proceeds.
        if (visible && isParentNotVisible())
            return;

        // Skips repeated values, so overlapping signals such as onResume and setUserVisibleHint
        // fire each callback only once per real change.
        if (isCurrentVisible == visible)
            return;

        isCurrentVisible = visible;
        if (visible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                onFirstVisible();
            }
            onVisible();
            // Order matters here. When showing, the parent becomes visible before its children, so
            // their isParentNotVisible check passes. When hiding, the children are hidden first.
            dispatchVisibleToChildren(true);
        } else {
            dispatchVisibleToChildren(false);
            onInvisible();
        }
    }

    /**
     * 父Fragment是否不可见
     *
     * @return boolean
     */
    private boolean isParentNotVisible() {
        Fragment parent = getParentFragment();
        // A missing parent, or one that is not a lazy fragment, never blocks visibility.
        if (!(parent instanceof AppLazyFragment)) {
            return false;
        }
        AppLazyFragment fragment = (AppLazyFragment) parent;
        return !fragment.isVisibleState();
    }

    /**
     * @return Fragment是否可见
     */
    private boolean isVisibleState() {
        return isCurrentVisible;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dispatching starts only once the view exists; setUserVisibleHint checks this flag, so
        // hints that arrive earlier are ignored until this point.
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting this flag means onLazyLoad runs again when the view is rebuilt.
        isFirstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchVisible(false);
        } else {
            dispatchVisible(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is currently visible and still carries the user-visible hint
        // reports itself invisible on pause.
        if (isCurrentVisible && getUserVisibleHint()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The !isFirstLoad check leaves the very first showing to onActivityCreated. For example,
        // returning to an already loaded, shown tab passes every check here and dispatches true
        // again.
        if (!isFirstLoad && !isHidden() && !isCurrentVisible && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @SuppressWarnings("all")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisible) {
                dispatchVisible(true);
            } else if (!isVisibleToUser && isCurrentVisible) {
                dispatchVisible(false);
            }
        }
    }

    /**
     * fragment第一次可见.
     */
    public void onFirstVisible() {
        getClass().getSimpleName();
        // On the first showing this runs before onVisible, so onLazyLoad happens ahead of the
        // regular visible callback.
        onLazyLoad();
    }

    /**
     * fragment不可见.
     */
    public void onInvisible() {
        getClass().getSimpleName();

    }

    /**
     * fragment可见.
     */
    public void onVisible() {
        getClass().getSimpleName();

    }

    /**
     * 懒加载处理函数
     * <p> 第一次可见时调用,{@link #onFirstVisible()}方法中调用.
     * <p> 子类可以重写该方法做加载数据等操作</p>
     */
    @UiThread
    public abstract void onLazyLoad();
}
