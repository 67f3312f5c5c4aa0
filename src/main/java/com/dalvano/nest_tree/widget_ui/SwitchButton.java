/*
 * A SwitchCompat that reports check changes to a listener typed with this class. It does so
 * through one forwarding listener, installed on the parent in the constructor.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮，状态改变时通知 {@link OnCheckedChangeListener}
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This registers on SwitchCompat. Calling the inherited setter with a CompoundButton
        // listener replaces this forwarder, and the custom listener then gets no callbacks.
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        });
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // This only stores the listener, which the forwarder reads on each change. Setting null
        // silences callbacks.
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
