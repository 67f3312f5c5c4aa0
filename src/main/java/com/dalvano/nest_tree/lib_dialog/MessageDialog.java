/*
 * Builds a message dialog with a title, a message and confirm and cancel buttons on top of
 * BaseDialog.Builder. The constructor inflates the shared dialog frame, nests the message layout
 * inside it and routes both buttons to onClick. Each setter returns the builder for chaining.
 * onClick dismisses first when auto-dismiss is on and then calls the listener with the dialog.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogBinding;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonMessageDialogBinding;

/**
 * desc   : 消息对话框：标题、消息、确定与取消
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final CommonDialogBinding binding;
        private final CommonMessageDialogBinding messageBinding;
        /**
         * Defaults to true, so a click closes the dialog unless the caller turns this off.
         */
        private boolean autoDismiss = true;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = CommonDialogBinding.inflate(inflater);
            // Passing true attaches the title and message views to llUiContainer, so only the
            // frame root is set as the content view.
            messageBinding = CommonMessageDialogBinding.inflate(inflater, binding.llUiContainer, true);
            setContentView(binding.getRoot());
            binding.tvUiConfirm.setOnClickListener(this);
            binding.tvUiCancel.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            messageBinding.tvTitle.setText(text);
            // A null or empty title hides the title view entirely; for example, setTitle("")
            // leaves only the message.
            messageBinding.tvTitle.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageBinding.tvMessageMessage.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            // The resource text is resolved through the base builder's getString and then passed
            // to the CharSequence overload.
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            binding.tvUiConfirm.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            binding.tvUiCancel.setText(text);
            return this;
        }

        /**
         * 点击按钮后是否自动关闭
         */
        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismiss runs before the callback. With auto-dismiss off, the dialog stays open after
            // a click unless the listener closes it.
            if (autoDismiss) {
                dismiss();
            }
            // Without a listener, a click only does the auto-dismiss above, if that is on.
            if (listener == null) {
                return;
            }
            // The buttons are matched by identity against the bound views, not by id.
            if (view == binding.tvUiConfirm) {
                listener.onConfirm(getDialog());
            } else if (view == binding.tvUiCancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * onCancel has an empty default, so a caller only has to implement onConfirm.
     */
    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
