/*
 * A bottom-sheet dialog fragment that inflates the subclass's layout without attaching it, then
 * passes the view to initView once it has been created.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹出的对话框基类：子类给出布局并在 {@link #initView(View)} 中初始化
 */
public abstract class BaseBottomDialog extends BottomSheetDialogFragment {

    /**
     * @return 对话框的布局
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * 初始化布局中的控件
     */
    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the view exists, so initView can look up the view's children.
        initView(view);
    }

    /**
     * 显示对话框
     */
    public void show(FragmentManager manager) {
        // The simple class name is used as the fragment tag, so all instances of one subclass
        // share the same tag.
        show(manager, getClass().getSimpleName());
    }
}
