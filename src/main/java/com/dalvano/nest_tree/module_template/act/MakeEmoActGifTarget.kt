/*
 * Glide target for animated templates. It decodes every frame of the GIF into the activity's frame
 * list and hands that list to the frame adapter. In GIF mode it also limits the start and end
 * frame fields to the frame count. It then sizes the preview the same way as the still-image
 * target, fitting the width left beside the layer list, and shows the template's original image in
 * the mask view. The decoded path and the no-decoder path both end by calling roundedOptions().
 */
package com.dalvano.nest_tree.module_template.act

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.InputFilterMinMax
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.glide.make.internal.GifFactory
import com.dalvano.nest_tree.module_template.R
import com.dalvano.nest_tree.module_template.databinding.ActMakeEmoBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MakeEmoActGifTarget(val act: MakeEmoAct) : CustomTarget<GifDrawable>() {
    private val binding: ActMakeEmoBinding
        get() = act.binding as ActMakeEmoBinding

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        act.frameBitmaps.clear() // 清空旧帧列表

        // 解码GIF帧
        val gifDecoder = GifFactory.getDecoder(resource) ?: run {
            // With no decoder, the frame list stays empty and the sizes are left untouched, but
            // roundedOptions() still runs so the screen can continue.
            act.roundedOptions()
            return
        }

        // 设置输出尺寸
        act.outputWidth = gifDecoder.width
        act.outputHeight = gifDecoder.height

        // 获取第一帧的延迟（单位：毫秒）
        act.templateId  = gifDecoder.getDelay(0)

        // 遍历所有帧并收集Bitmap
        val totalFrames = resource.frameCount
        // The frame count comes from the drawable and the frames come from the decoder. Each step
        // reads the current frame and then advances. A null frame throws at !! and ends the setup
        // early.
        for (i in 0 until totalFrames) {
            val bitmap = gifDecoder.nextFrame!!
            act.frameBitmaps.add(bitmap)
            gifDecoder.advance() // 移动到下一帧
        }

        // 更新适配器
        act.frameAdapter!!.setNewInstance(act.frameBitmaps)
        // GIF模式下限制起止帧的输入范围
        if (act.isGifMode) {
            // The range is 1-based and inclusive: a 24-frame GIF accepts 1 to 24 in both fields.
            binding.edtStartFrames.filters = arrayOf(InputFilterMinMax("1", "${resource.frameCount}"))
            binding.edtEndFrames.filters =arrayOf(InputFilterMinMax("1", "${resource.frameCount}"))
        }
        val maxWidth = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(73f) - ConvertUtils.dp2px(40f) - ConvertUtils.dp2px(10f)
        // This is the same fit-to-width scale as the still-image target, scale = maxWidth /
        // outputWidth. A 400px-wide GIF with 711px of room scales by about 1.78.
        val ratio = maxWidth * 0.1f / (act.outputWidth * 0.1).toFloat()
        act.scale = ratio
        val layoutHeight = (act.outputHeight * act.scale).toInt()
        val layoutWidth = (act.outputWidth * act.scale).toInt()

        val ivLp = binding.maskIV.layoutParams as FrameLayout.LayoutParams
        ivLp.height = layoutHeight
        ivLp.width = layoutWidth
        binding.maskIV.layoutParams = ivLp

        val rlContainerLp = binding.rlContainer.layoutParams
        rlContainerLp.width = layoutWidth
        rlContainerLp.height = layoutHeight
        binding.rlContainer.layoutParams = rlContainerLp

        val rvLp = binding.rvLayer.layoutParams
        rvLp.height = ConvertUtils.dp2px(252f)
        rvLp.width = ConvertUtils.dp2px(73f)
        binding.rvLayer.layoutParams = rvLp
        binding.rvLayer.setBackgroundResource(R.drawable.common_corner_6dp)
        act.pendingEnd = layoutHeight // Store pendingEnd as an instance variable
        act.pendingStart = layoutWidth
        // 加载原图到预览视图
        GlideApp.with(act)
            .load(act.templateData.original_image)
            .into(binding.maskIV)
        // The preview shows templateData.original_image rather than the decoded frames.
        // roundedOptions() runs only after the sizes and frames are stored.
        act.roundedOptions()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
