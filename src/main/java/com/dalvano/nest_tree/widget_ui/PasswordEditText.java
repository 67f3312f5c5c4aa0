/*
 * An EditText that reports each finished text change to one listener, and tells an emptied field
 * apart from one that still holds text. The watcher is installed in the constructor and reads the
 * listener field on every change, so a listener set later is still notified from then on.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：内容变化或被清空时回调
 */
public class PasswordEditText extends AppCompatEditText {

    private EditChangedListener editChangedListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are ignored, and nothing is kept back for a
                // listener set later.
                if (editChangedListener == null) {
                    return;
                }
                // Empty or null text goes to onEditTextCleared instead of onEditTextChanged. This
                // happens after deleting the last character or after setting empty text from code.
                if (TextUtils.isEmpty(s)) {
                    editChangedListener.onEditTextCleared();
                } else {
                    editChangedListener.onEditTextChanged(s.toString());
                }
            }
        });
    }

    public void setEditChangedListener(EditChangedListener listener) {
        this.editChangedListener = listener;
    }

    /**
     * 输入内容变化的回调
     */
    public interface EditChangedListener {
        /**
         * 输入内容变化
         */
        default void onEditTextChanged(String content) {
        }

        /**
         * 输入内容被清空
         */
        default void onEditTextCleared() {
        }
    }
}
