/*
 * Shows a full-width dialog pinned to the bottom of the window, with one text field and the soft
 * keyboard requested open. Pressing Done or Enter checks the text against maxLength, hands
 * non-empty valid text to the OnTextSendListener, hides the keyboard and closes the dialog. The
 * dialog also closes on the Send action, on the back key, when SoftKeyBoardListener reports the
 * keyboard hidden, and when a layout pass finds the keyboard gone after it was open. Each of these
 * paths runs the overridden dismiss(), which resets lastKeyboardHeight and forwards the close to
 * the listener.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.SoftKeyBoardListener;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 文本输入弹窗
 */
public class InputTextPopWindow extends AppCompatDialog implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public RadioGroup radioGroup;
    private TextView tvCount;
    private EditText editText;
    private InputMethodManager inputMethodManager;
    /**
     * The last measured gap between the root view's height and the bottom of the visible frame; a
     * positive value means the keyboard was covering the bottom, which arms the close-on-collapse
     * check.
     */
    private int lastKeyboardHeight = 0;
    /**
     * The upper limit checked when text is submitted; setMaxNumber changes it, and it is passed to
     * onTextSend.
     */
    private int maxLength = 100;
    private boolean visibleFlag = true;
    private Context context;
    private OnTextSendListener textSendListener;
    private AppCompatTextView tvSendHint;
    private AppCompatTextView tvSendButton;
    private RelativeLayout rlInputRoot;

    public InputTextPopWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // This must be set before initViews, which reads it to obtain the InputMethodManager.
        this.context = context;
        initViews();
        initWindow();
    }

    /**
     * 弹出框的宽度设置为match_parent
     */
    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度充满整个屏幕
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        setCancelable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initViews() {
        setContentView(R.layout.dialog_input_text);
        editText = (EditText) findViewById(R.id.et_input_message);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports keyboard changes in the top activity's window back to keyBoardShow and
        // keyBoardHide.
        SoftKeyBoardListener.setListener(ActivityManager.getTopActivity(), this);
        RelativeLayout rlInputdialogView = findViewById(R.id.rl_inputdlg_view);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send closes the dialog without calling onTextSend, and returning false leaves
                // the action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    dismiss();
                    return false;
                }
                // Only Done, or an Enter key press, goes on to the length checks.
                // Other actions are left unhandled.
                if (actionId != EditorInfo.IME_ACTION_DONE && (event == null
                        || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                }
                // Longer text keeps the dialog open with a warning; with maxLength 100, a
                // 120-character entry stops here and returns true, so the action is consumed.
                if (editText.getText().length() > maxLength) {
                    Toast.makeText(context, "超过最大字数限制", Toast.LENGTH_LONG).show();
                    return true;
                }
                // Empty text also keeps the dialog open; otherwise the listener gets the text
                // first, then the keyboard is hidden and the dialog closed.
                if (editText.getText().length() > 0) {
                    if (textSendListener != null) {
                        textSendListener.onTextSend(editText.getText().toString(), maxLength);
                    }
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);// 隐藏
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入文字", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // 软键盘收起时关闭弹窗
        rlInputdialogView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // The visible frame shrinks by the area the keyboard covers, so the difference
                // below measures that area.
                InputTextPopWindow.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = InputTextPopWindow.this.getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;

                // Closes only on the change from open to closed: with a root height of 2000 and a
                // frame bottom of 1200 the difference is 800 and is stored; a later pass with
                // bottom 2000 gives 0 while the stored 800 is positive, so the dialog closes.
                if (heightDifference <= 0 && lastKeyboardHeight > 0) {
                    dismiss();
                }
                lastKeyboardHeight = heightDifference;
            }
        });

        // 对话框返回键 按钮
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Closes on the first back press only and ignores auto-repeats; returning false
                // still lets the dialog's own key handling see the event.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        textSendListener = onTextSendListener;
    }

    /**
     * 显示dialog
     */
    public void show() {
        // Asks for the keyboard on the text field before the dialog is shown; the window's
        // SOFT_INPUT_STATE_VISIBLE mode also requests it.
        KeyboardUtils.showSoftInput(editText);
        super.show();
    }

    /**
     * 设置EditText的hint
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 最多输入字数
     */
    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber) {
        maxLength = maxNumber;
        // The counter text is updated only when tvCount has been assigned; maxLength changes
        // either way.
        if (tvCount != null) {
            tvCount.setText("0/" + maxNumber);
        }
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        // The text must not be null. A value equal to the placeholder string clears the field; any
        // other value is shown with the cursor placed after its last character.
        if (text.equals("请输入文本")) {
            editText.setText(null);
        } else {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    @Override
    public void keyBoardShow(int keyBoardHeight) {
    }

    @Override
    public void keyBoardHide(int keyBoardHeight) {
        // Any keyboard hide reported by SoftKeyBoardListener closes the dialog.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting to 0 stops a stale positive height from closing the dialog on its first layout
        // pass when it is shown again.
        lastKeyboardHeight = 0;
        if (textSendListener != null) {
            textSendListener.dismiss();
        }
    }

    /**
     * Done or Enter with valid text calls onTextSend before the dialog closes; every close calls
     * dismiss().
     */
    public interface OnTextSendListener {
        /**
         * maxNumber receives the current maxLength.
         */
        void onTextSend(String msg, int maxNumber);// 发送消息动作

        void dismiss();// 界面消失时的动作
    }
}
