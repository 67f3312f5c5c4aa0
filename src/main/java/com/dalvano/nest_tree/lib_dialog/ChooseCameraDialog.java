/*
 * A bottom dialog with three choices: camera, album and cancel. initView binds the layout named by
 * getLayoutResId and sends all three rows to onClick. onClick passes the camera or album view to
 * the registered listener and then dismisses the dialog; cancel only dismisses.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogCameraLayoutBinding;

/**
 * 选择图片来源：拍照或相册
 */
public class ChooseCameraDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Null until setOnCameraDialogListener is called; until then every click only dismisses the
     * dialog.
     */
    private OnCameraDialogClickListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_camera_layout;
    }

    @Override
    public void initView(View view) {
        DialogCameraLayoutBinding binding = DialogCameraLayoutBinding.bind(view);
        binding.tvDialogCamera.setOnClickListener(this);
        binding.tvDialogAblum.setOnClickListener(this);
        binding.tvDialogCancle.setOnClickListener(this);
    }

    public void setOnCameraDialogListener(OnCameraDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener tells camera from album by the view's id. A cancel click or a missing
        // listener skips the callback, but the dialog is still dismissed below.
        if (v.getId() != R.id.tv_dialog_cancle && listener != null) {
            listener.onCallBackListener(v);
        }
        dismiss();
    }

    public interface OnCameraDialogClickListener {

        /**
         * @param view 拍照 tv_dialog_camera 或相册 tv_dialog_ablum
         */
        void onCallBackListener(View view);
    }
}
