package com.dalvano.nest_tree.lib_base.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 功能描述: 对话框基类，由 {@link Builder} 设置布局、动画和行为后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 对话框构建器
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private View contentView;
        private int animStyle = 0;
        private boolean backgroundDimEnabled = true;
        private boolean cancelable = true;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(context).inflate(id, null, false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            animStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            backgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public Context getContext() {
            return context;
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            if (dialog == null) {
                dialog = new BaseDialog(context);
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                Window window = dialog.getWindow();
                if (window != null) {
                    if (animStyle != 0) {
                        window.setWindowAnimations(animStyle);
                    }
                    if (!backgroundDimEnabled) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                }
            }
            return dialog;
        }

        /**
         * 创建并显示对话框
         */
        public BaseDialog show() {
            BaseDialog created = create();
            created.show();
            return created;
        }
    }
}
