/*
 * Shows a bottom sheet holding one text field and a complete button. It is built through the
 * nested Builder, which stores the callbacks and an optional starting text on a single fragment
 * and shows it synchronously. onViewCreated configures the window and sheet first, then the
 * button, then keyboard tracking. That tracking keeps the field above the keyboard on Android 11
 * and later, and dismisses the sheet once the keyboard closes. Every dismissal reports onCancel
 * unless a confirm cleared it first.
 */
package com.dalvano.nest_tree.module_mine.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.LayoutDialogInputEditBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.abs

class InputTextDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every later step dereferences it with !!, so they rely on the view
     * already existing.
     */
    private var binding: LayoutDialogInputEditBinding? = null
    private var onConfirm: ((String) -> Unit)? = null
    /**
     * Run from onDismiss for any dismissal that was not preceded by a confirm.
     */
    private var onCancel: (() -> Unit)? = null

    /**
     * Stays null when the builder got a blank string, so the field then starts empty.
     */
    private var initialText: String? = null
    private var behavior: BottomSheetBehavior<*>? = null

    companion object {

        /**
         * Private setters that the nested Builder can still call, since it sits inside the outer
         * class.
         */
        private fun setOnCancel(fragment: InputTextDialogFragment, block: (() -> Unit)) {
            fragment.onCancel = block
        }

        private fun setOnConfirm(fragment: InputTextDialogFragment, block: ((String) -> Unit)) {
            fragment.onConfirm = block
        }

        private fun setInitialText(fragment: InputTextDialogFragment, text: String) {
            if (text.isNotBlank()) {
                fragment.initialText = text
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutDialogInputEditBinding.bind(
            inflater.inflate(R.layout.layout_dialog_input_edit, container, false)
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBottomSheet()
        setupCompleteButton()
        initView()
    }

    /**
     * 设置完成按钮点击事件
     */
    private fun setupCompleteButton() {
        binding!!.run {
            btnComplete.setOnClickListener {
                // Empty input just dismisses with onCancel still set, so the caller sees a cancel
                // rather than a confirm.
                if (TextUtils.isEmpty(etInput.text.toString())) {
                    dismiss()
                    return@setOnClickListener
                }
                // Cleared before dismiss so the resulting onDismiss does not also report a cancel.
                onCancel = null
                onConfirm?.invoke(etInput.text.toString())
                dismiss()
            }
        }
    }

    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 在Android 11及以上使用新API
            ViewCompat.setWindowInsetsAnimationCallback(binding!!.root, object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {
                private var rootHeight = 0
                // Bottom margin applied on the previous frame; any drop below it is taken as the
                // keyboard closing.
                private var lastInset = 0

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    if (rootHeight == 0) {
                        rootHeight = binding!!.root.height
                    }
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Keyboard inset minus system-bar inset, floored at zero. With a 900 px
                    // keyboard bottom and a 48 px navigation bar this gives 852. Since the
                    // keyboard's top inset is 0, the abs below yields that bottom value as the
                    // field's margin.
                    val innerInsets = Insets.max(Insets.subtract(imeInsets, systemInsets), Insets.NONE)
                    val combinedBottomInset = abs(innerInsets.top - innerInsets.bottom)
                    binding!!.run {
                        etInput.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = combinedBottomInset
                        }
                    }

                    // 当键盘收起时，关闭对话框并移除回调
                    if (combinedBottomInset < lastInset) {
                        // The first shrinking frame dismisses the sheet, and the callback is
                        // removed so the rest of the hide animation cannot dismiss again.
                        dismiss()
                        binding!!.run {
                            ViewCompat.setWindowInsetsAnimationCallback(this.root, null)
                        }
                    }
                    lastInset = combinedBottomInset

                    return insets
                }
            })
        } else { // 在 Android 11 以下使用
            binding!!.run {
                root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Zero until the keyboard has been seen open, so layouts before it appears are
                    // not read as a close.
                    var previousBottom = 0

                    override fun onGlobalLayout() {
                        val insets = ViewCompat.getRootWindowInsets(binding!!.root)
                        insets?.let {
                            val bottomInset = it.getInsets(WindowInsetsCompat.Type.ime()).bottom

                            if (previousBottom != 0 && bottomInset == 0) { // 键盘关闭
                                dismiss()
                                binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                            previousBottom = bottomInset
                        }
                    }
                })
            }
        }
        // Filled only when a non-blank text was given; focus is requested last so STATE_VISIBLE
        // can bring the keyboard up on the field.
        initialText?.run {
            binding!!.etInput.setText(this)
        }
        binding!!.etInput.requestFocus()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancel?.invoke()
    }

    /**
     * 配置底部弹出的布局
     */
    private fun setupBottomSheet() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            // Android 11 及以上不自动调整布局，键盘偏移由动画回调处理
            val softInputMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            } else {
                // Below Android 11 only STATE_VISIBLE is set; the layout listener there only
                // watches for the keyboard closing and never moves the field.
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            }
            setSoftInputMode(softInputMode)
            // 显式设置窗口布局参数
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Kept for bottomSheetCallback; this whole block is skipped when the dialog is not a
            // BottomSheetDialog.
            behavior = this
            this.setState(BottomSheetBehavior.STATE_EXPANDED)
            addBottomSheetCallback(bottomSheetCallback)
        }
    }


    /**
     * Any drag is pushed back to expanded, so the sheet cannot be swiped closed. It leaves through
     * the button, the keyboard closing or other dialog dismissal.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) // 强制跳转到 EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Creates its fragment up front; each setter configures that same instance and returns the
     * builder for chaining.
     */
    class Builder {
        private val fragment = InputTextDialogFragment()

        fun onCancel(block: () -> Unit): Builder {
            setOnCancel(fragment, block)
            return this
        }

        fun onConfirm(block: (String) -> Unit): Builder {
            setOnConfirm(fragment, block)
            return this
        }

        fun initialText(text: String): Builder {
            setInitialText(fragment, text)
            return this
        }

        fun show(fragmentManager: FragmentManager, tag: String = "input") {
            // showNow commits at once, so the fragment is added by the time this returns.
            fragment.showNow(fragmentManager, tag)
        }
    }
}
