package com.dalvano.nest_tree.lib_base.action;

/**
 * 动画样式
 */
public interface AnimAction {

    /** 吐司动画 */
    int ANIM_TOAST = android.R.style.Animation_Toast;

    /** 对话框动画 */
    int ANIM_DIALOG = android.R.style.Animation_Dialog;
}
