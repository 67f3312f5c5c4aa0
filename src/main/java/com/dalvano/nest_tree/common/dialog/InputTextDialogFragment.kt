/*
 * A bottom-sheet text input that moves with the soft keyboard and closes itself when the keyboard
 * goes away, passing the typed text to a callback on dismissal. The nested Builder configures one
 * fresh fragment and shows it at once with showNow. onViewCreated sets up the window first and
 * then initView installs a keyboard watcher: an insets animation callback on API 30 and above,
 * otherwise a global layout listener. Whatever closes the sheet, onDismiss hands over the text
 * while the view is still bound and then runs the dismiss callback.
 */
package com.dalvano.nest_tree.common.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.dalvano.nest_tree.common.databinding.LayoutDialogInputTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.abs

class InputTextDialogFragment : BottomSheetDialogFragment() {

    private var _binding: LayoutDialogInputTextBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that throws.
     */
    private val binding get() = _binding!!
    private var textCallback: ((String) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var initialText: String? = null

    private fun setDismissCallback(dismissCallback: (() -> Unit)) {
        this.dismissCallback = dismissCallback
    }

    private fun setTextCallback(textCallback: ((String) -> Unit)) {
        this.textCallback = textCallback
    }

    /**
     * Blank text is ignored, so "  " leaves the field empty rather than filled with spaces.
     */
    private fun setInitialText(initialText: String) {
        if (initialText.isNotBlank()) {
            this.initialText = initialText
        }
    }

    private fun initView() {
        if (Build.VERSION.SDK_INT >= 30) {
            // DISPATCH_MODE_STOP keeps the animation events from being passed on to child views;
            // the root alone reacts.
            ViewCompat.setWindowInsetsAnimationCallback(binding.root, object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {
                // baseHeight is the root height before the keyboard, lastOffset the keyboard
                // offset from the previous frame.
                private var baseHeight = 0
                private var lastInsets: WindowInsetsCompat? = null
                private var lastOffset = 0
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // Recorded only once, so later animations do not take an already enlarged
                    // height as the base.
                    if (baseHeight == 0) {
                        baseHeight = binding.root.height
                    }
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    lastInsets = insets
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // keyboard insets without the system bars, never negative
                    val finalInset = Insets.max(Insets.subtract(imeInsets, navigationBarInsets), Insets.NONE)
                    binding.root.translationX = (finalInset.left - finalInset.right).toFloat()
                    binding.root.translationY = (finalInset.top - finalInset.bottom).toFloat()
                    val offset = abs(finalInset.top - finalInset.bottom)
                    binding.root.layoutParams = binding.root.layoutParams.apply {
                        // The height grows by the same offset, e.g. 200 + 780 = 980.
                        height = baseHeight + offset
                    }
                    // A shrinking offset means the keyboard is closing; the first frame compares
                    // against 0, so the opening animation never dismisses. The callback is removed
                    // so later frames cannot dismiss again.
                    if (offset < lastOffset) {
                        dismiss()
                        ViewCompat.setWindowInsetsAnimationCallback(binding.root, null)
                    }
                    lastOffset = offset
                    return insets
                }
            })
        } else {
            // Below API 30 no animation callback is used; each layout pass reads the keyboard's
            // bottom inset instead.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                var lastImeVisible = 0
                override fun onGlobalLayout() {
                    ViewCompat.getRootWindowInsets(binding.root)?.let { insets ->
                        val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        // Dismisses only on a change from a nonzero inset to zero; starting at 0
                        // stops a dismissal before the keyboard has ever appeared.
                        if (lastImeVisible != 0 && imeVisible == 0) {
                            dismiss()
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                        lastImeVisible = imeVisible
                    }
                }
            })
        }
        initialText?.let {
            binding.etInput.setText(it)
        }
        // Focus, together with SOFT_INPUT_STATE_VISIBLE, brings up the keyboard that drives the
        // watchers above.
        binding.etInput.requestFocus()
    }

    private fun applyWindowConfig() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)/*去除背景*/
            // On API 30+ ADJUST_NOTHING stops the window from resizing, because the inset callback
            // moves the view itself.
            setSoftInputMode(if (Build.VERSION.SDK_INT >= 30) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            })
            attributes?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutDialogInputTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, keyboard-driven or not; the text is delivered only if the view
        // is still bound.
        _binding?.let { textCallback?.invoke(it.etInput.text.toString()) }
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window settings must be applied before initView requests focus.
        applyWindowConfig()
        onPrepare()
        initView()
    }

    private fun onPrepare() {
    }

    /**
     * Each Builder owns exactly one fragment, which every setter configures before show.
     */
    class Builder {
        private val fragment = InputTextDialogFragment()
        fun onDismiss(block: () -> Unit): Builder {
            fragment.setDismissCallback(block)
            return this
        }

        fun onConfirm(block: (String) -> Unit): Builder {
            fragment.setTextCallback(block)
            return this
        }

        fun withInitialText(text: String): Builder {
            fragment.setInitialText(text)
            return this
        }

        fun show(fragmentManager: FragmentManager, tag: String = "input") {
            fragment.showNow(fragmentManager, tag)
        }
    }

}
