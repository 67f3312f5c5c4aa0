/*
 * Glide target that takes a decoded still image, stores its pixel size on the activity and scales
 * the preview so its width fills the room left beside the layer list and margins. The same scaled
 * size goes to the mask image and its container. The layer list gets a fixed 73x252dp size with a
 * rounded background, and the bitmap is shown in the mask view. The scaled width and height are
 * stored on the activity before roundedOptions() runs.
 */
package com.dalvano.nest_tree.module_template.act

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_template.R
import com.dalvano.nest_tree.module_template.databinding.ActMakeEmoBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MakeEmoActBitmapTarget(val act: MakeEmoAct) : CustomTarget<Bitmap>() {
    private val binding: ActMakeEmoBinding
        get() = act.binding as ActMakeEmoBinding

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap:Bitmap = resource
        act.outputWidth = bitmap.width
        act.outputHeight = bitmap.height
        val maxWidth = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(73f) - ConvertUtils.dp2px(40f) - ConvertUtils.dp2px(10f)
        // The 0.1 factors cancel, so scale = maxWidth / outputWidth. Example: a 1080px screen at
        // density 3 leaves 1080-219-120-30 = 711px, so a 474x300 image scales by 1.5 to 711x450.
        val ratio = maxWidth * 0.1f / (act.outputWidth * 0.1).toFloat()
        act.scale = ratio
        val layoutHeight = (act.outputHeight * act.scale).toInt()
        val layoutWidth = (act.outputWidth * act.scale).toInt()

        // maskIV must sit in a FrameLayout, because any other parent makes this cast throw.
        val lp = binding.maskIV.layoutParams as FrameLayout.LayoutParams
        lp.height = layoutHeight
       lp.width = layoutWidth
        binding.maskIV.layoutParams = lp

        val rlContainerLp = binding.rlContainer.layoutParams
        rlContainerLp.width = layoutWidth
        rlContainerLp.height = layoutHeight
        binding.rlContainer.layoutParams = rlContainerLp

        val rvLp = binding.rvLayer.layoutParams
        rvLp.height = ConvertUtils.dp2px(252f)
        rvLp.width = ConvertUtils.dp2px(73f)
        binding.rvLayer.layoutParams = rvLp
        binding.rvLayer.setBackgroundResource(R.drawable.common_corner_6dp)
        GlideApp.with(act)
            .load(resource)
            .into(binding.maskIV)
        act.pendingEnd = layoutHeight // Store pendingEnd as an instance variable
        act.pendingStart = layoutWidth
        // Runs last, so the activity already holds the new sizes, scale and pending values.
        act.roundedOptions()
    }
    override fun onLoadCleared(placeholder: Drawable?) {}
}
