/*
 * A dialog that collects a name and an open-or-private choice. The constructor inflates the
 * layout, preselects open, wires cancel to dismiss and wires both the complete text and the
 * confirm icon to send. send trims the input, rejects empty text with a toast, reports the text
 * and a 1 or 2 flag to the listener, clears the field and dismisses. The overridden dismiss also
 * notifies the listener, so every close path reaches it.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.dalvano.nest_tree.lib_dialog.databinding.DialogInputTextMsgBinding;

/**
 * 输入图包名称的弹窗：填写名称并选择公开或私密
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final DialogInputTextMsgBinding binding;
    private OnTextSendListener textSendListener;

    public InputTextMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The binding is created before setContentView, and the click wiring and window setup
        // below all depend on it.
        binding = DialogInputTextMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Open starts checked, so send reports 1 unless the user switches to private.
        binding.rbOpen.setChecked(true);
        binding.tvCancle.setOnClickListener(v -> dismiss());
        binding.tvComplete.setOnClickListener(v -> send());
        binding.ivConfirm.setOnClickListener(v -> send());
        initWindow();
    }

    /**
     * 弹出框在底部，宽度充满屏幕
     */
    private void initWindow() {
        Window window = getWindow();
        // Without a window the dialog keeps its default placement and keyboard behaviour.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Asks the system to show the soft keyboard when the window takes focus, so typing can
        // start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 发送名称，公开为 1，私密为 2
     */
    private void send() {
        // A null Editable counts as empty. Trimming makes input of only spaces fail the check
        // below, so "  " shows the toast and sends nothing.
        String text = binding.etInputMessage.getText() == null ? "" : binding.etInputMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_LONG).show();
            return;
        }
        if (textSendListener != null) {
            textSendListener.sendMessage(text, binding.rbOpen.isChecked() ? 1 : 2);
        }
        // The field is cleared, so a reused dialog opens empty the next time it is shown.
        binding.etInputMessage.setText("");
        dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        textSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        // Runs for cancel, for send and for any other dismiss, so after a successful send the
        // listener receives sendMessage first and then dismiss.
        super.dismiss();
        if (textSendListener != null) {
            textSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {

        void dismiss();// 界面消失时的动作

        void sendMessage(String text, int tag);// 发送名称与公开类型
    }
}
