/*
 * Parks its drawable while the view is off-window and dims that drawable with a gray multiply
 * filter while it is being pressed. Attach and detach hand the image through detachedDrawable.
 * Touch handling only changes the filter and then passes every event to the superclass, so click
 * and long-press handling is unchanged.
 */
package com.dalvano.nest_tree.widget_ui.nine

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

// تعتيم الصورة عند الضغط وإزالته عند الرفع أو الإلغاء
class PhotoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the image taken off at detach. It is null whenever the view is attached.
     */
    private var detachedDrawable: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the parked image only if no image was set while detached, so a newer image
        // wins. The reference is then dropped either way.
        if (drawable == null) setImageDrawable(detachedDrawable)
        detachedDrawable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // mutate() gives this view its own drawable state, so the gray filter does not
                // tint other views that share the same resource.
                val drawable = drawable
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // API 29+ : باستخدام BlendModeColorFilter
                    drawable?.mutate()?.colorFilter =
                        BlendModeColorFilter(Color.GRAY, BlendMode.MULTIPLY)
                } else {
                    // API أقدم : الأسلوب الكلاسيكي
                    drawable?.mutate()?.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Including ACTION_CANCEL keeps the dim from staying on when a parent takes over
                // the gesture midway.
                drawable?.mutate()?.clearColorFilter()
            }
        }
        // The return value comes only from super, so the dimming never consumes or blocks touches.
        return super.onTouchEvent(event)
    }
}
