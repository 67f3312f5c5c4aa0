/*
 * A single-line EditText whose keyboard action key is set to search. On each text change it
 * forwards the raw text to one listener. When the search action fires, it sends that listener a
 * click and then the trimmed keyword.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：软键盘“搜索”键触发搜索，输入内容变化时回调
 */
public class SearchEditText extends AppCompatEditText {

    private OnSearchClickListener onSearchClickListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This sets the action key to search, and the check in onEditorAction reacts only to this
        // same code.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is passed untrimmed and can be the empty string, unlike the keyword
                // sent on search.
                if (onSearchClickListener != null) {
                    onSearchClickListener.onSearchTextChanged(s.toString());
                }
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.onSearchClickListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && onSearchClickListener != null) {
            // onSearchClick runs first, then searchKeyword. Input of "  cat " arrives as "cat",
            // and null text arrives as an empty string.
            onSearchClickListener.onSearchClick(this);
            onSearchClickListener.searchKeyword(getText() == null ? "" : getText().toString().trim());
        }
        // The superclass still handles every action code, including search.
        super.onEditorAction(actionCode);
    }

    /**
     * 搜索回调
     */
    public interface OnSearchClickListener {
        /**
         * 点击了搜索
         */
        void onSearchClick(View view);

        /**
         * 输入内容变化
         */
        default void onSearchTextChanged(String s) {
        }

        /**
         * 按关键字搜索
         */
        default void searchKeyword(String keyword) {
        }
    }
}
