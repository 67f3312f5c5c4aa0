/*
 * Builder for a modal waiting dialog. The builder inflates the wait layout, plays the toast
 * animation, dims the background and blurs the container behind the message. setMessage resolves a
 * string resource and passes it to setMessageText.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.hoko.blur.view.BlurFrameLayout;

/**
 * desc   : 等待对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView messageView;
        private final BlurFrameLayout blurFrameLayout;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.common_dialog_wait);
            setAnimStyle(AnimAction.ANIM_TOAST);
            setBackgroundDimEnabled(true);
            // Back presses and outside taps cannot dismiss it, so the caller must dismiss it.
            setCancelable(false);

            messageView = findViewById(R.id.tv_wait_message);
            blurFrameLayout =  findViewById(R.id.flContainer);
            blurFrameLayout.getBlurDrawable().radius(20);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessageText(getString(id));
        }

        public Builder setMessageText(CharSequence text) {
            messageView.setText(text);
            // A null text hides the message view entirely. An empty string keeps it visible.
            messageView.setVisibility(text == null ?
                    View.GONE : View.VISIBLE);
            return this;
        }
    }
}
