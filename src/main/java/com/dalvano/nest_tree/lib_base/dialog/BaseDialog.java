/*
 * A fluent Builder collects layout, animation, width, dimming and cancel settings, and create
 * turns them into a title-less BaseDialog whose window uses those settings. show creates the
 * dialog on first use and reuses it afterwards. The built dialog keeps the content view so callers
 * can reach it.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.dalvano.nest_tree.lib_base.action.ClickAction;

/**
 * 对话框基类，由 {@link Builder} 设置布局和属性后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    private View contentView;

    /**
     * 构建器设置的内容布局
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 对话框构建器
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction {

        private final Context context;
        private View contentView;
        private int animStyle;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDimEnabled = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflating against a throwaway FrameLayout lets the root's layout attributes be read
         * without attaching it to any parent. Each setter returns this cast to B, so a subclass
         * builder keeps its own type through chained calls.
         */
        public B setContentView(@LayoutRes int id) {
            contentView = LayoutInflater.from(context).inflate(id, new android.widget.FrameLayout(context), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            return (B) this;
        }

        /**
         * @param width 宽度，-1 为铺满
         */
        public B setWidth(int width) {
            this.width = width;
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

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // A content view must be set first; until then contentView is null and this call
            // throws.
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            // A window feature must be requested before content is added, so this comes before
            // setContentView.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            // Set directly because getContentView has no matching setter; the nested builder can
            // write the private field.
            dialog.contentView = contentView;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // A value of 0 keeps the window's default animation.
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                // Width follows setWidth, which defaults to WRAP_CONTENT, while height always
                // wraps the content.
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // Dimming is on by default; the flag is cleared only when it has been set to
                // false.
                if (!backgroundDimEnabled) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return dialog;
        }

        /**
         * 显示中的对话框，未显示过为 null
         */
        private BaseDialog dialog;

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        /**
         * 创建（首次）并显示
         */
        public BaseDialog show() {
            // Only the first show creates the dialog, so settings changed on the builder
            // afterwards do not reach it.
            if (dialog == null) {
                dialog = create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Does nothing if show was never called.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return dialog;
        }
    }
}
