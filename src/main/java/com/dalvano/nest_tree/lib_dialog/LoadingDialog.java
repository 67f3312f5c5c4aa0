/*
 * Defines the builder for a loading dialog: its constructor inflates the loading layout, sets the
 * width to -1, lets the dialog be cancelled but not by a touch outside it, and looks up the
 * progress view and message text.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.widget_ui.CircleProgressView;

/**
 * 等待对话框
 */
public final class LoadingDialog {

    public static final class Builder extends BaseDialog.Builder<WaitDialog.Builder> {
        private CircleProgressView progressView;
        private TextView tvMsg;

        public Builder(Context context) {
            super(context);

            /*初始化自定义布局*/
            setContentView(R.layout.common_loading_dialog);
            /*初始化属性*/
            setWidth(-1);
            setCancelable(true);//可点击取消
            setCanceledOnTouchOutside(false);//是否可以点击外部取消

            // These lookups work only after setContentView above has installed the layout.
            progressView = (CircleProgressView) findViewById(R.id.progressView);
            tvMsg = (TextView) findViewById(R.id.tvMsg);

        }

    }
}
