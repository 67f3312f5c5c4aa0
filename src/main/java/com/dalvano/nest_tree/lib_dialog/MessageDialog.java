package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

/**
 * 消息对话框：标题、消息、确定与取消
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView titleView;
        private final TextView messageView;
        private final TextView confirmView;
        private final TextView cancelView;
        private boolean autoDismiss = true;
        private OnListener listener;
        private BaseDialog dialog;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.common_message_dialog);
            titleView = findViewById(R.id.tvTitle);
            messageView = findViewById(R.id.tv_message_message);
            confirmView = findViewById(R.id.tv_ui_confirm);
            cancelView = findViewById(R.id.tv_ui_cancel);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 点击按钮后是否关闭对话框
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
        public BaseDialog create() {
            dialog = super.create();
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog shown = create();
            shown.show();
            return shown;
        }

        @Override
        public void onClick(View view) {
            if (autoDismiss && dialog != null) {
                dialog.dismiss();
            }
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                listener.onConfirm(dialog);
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            }
        }
    }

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
