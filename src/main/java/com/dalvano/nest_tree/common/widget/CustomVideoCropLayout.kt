/*
 * Hosts one centred video texture layer and crops its frames into a bitmap. addVideoLayer adds the
 * layer and sizes it with changeVideoSize, which also stores videoWidth and videoHeight.
 * setFrameList later decodes frames at that stored size, so it should run after the layer is
 * added. VideoHelper holds the shared crop state: onLayout passes it the window size, and
 * cropFrame reads its crop rect, rotation and scale.
 */
package com.dalvano.nest_tree.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.widget_ui.video.CustomTextureLayout
import com.dalvano.nest_tree.widget_ui.video.CustomTextureView
import com.dalvano.nest_tree.widget_ui.video.helper.VideoHelper
import com.dalvano.nest_tree.widget_ui.video.imp.ILayerGroup
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class CustomVideoCropLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ILayerGroup {
    val videoHelper: VideoHelper by lazy { VideoHelper() }
    var videoWidth = 0
    var videoHeight = 0

    /**
     * Created on the first cropFrame call and reused afterwards, so each call returns this same
     * bitmap object.
     */
    var bgBmp: Bitmap? = null
    var canvas: Canvas? = null
    private var videoTouchListener: OnVideoTouchListener? = null

    /**
     * Only this callback does any work: it forwards the layer to the touch listener. The other
     * ILayerGroup callbacks are empty.
     */
    override fun attachTextureView(view: CustomTextureView) {
        videoTouchListener?.onTextureTouched(view)
    }

    override fun moveBy(point: PointF?) {

    }

    override fun updateTextureView(stickerView: CustomTextureView) {
    }

    override fun detachTextureView(stickerView: CustomTextureView) {
    }

    fun setOnVideoTouchListener(listener: OnVideoTouchListener) {
        videoTouchListener = listener
    }

    /**
     * margin is passed as both box sides, so the layer fits a margin-by-margin square.
     * setLayerGroup(this) links the layer back here, so its attach callbacks reach the listener.
     */
    fun addVideoLayer(path: String,margin:Int,playerWidth:Int,playerHeight:Int) {
        val customTextureView = CustomTextureLayout(context,whSize = margin)
        val layoutParams0 = changeVideoSize(margin, margin, playerWidth, playerHeight)
        layoutParams0.gravity = Gravity.CENTER
        addView(customTextureView, layoutParams0)
        videoHelper.selectView(customTextureView)
        customTextureView.setLayerGroup(this)
        customTextureView.setVideoPath(path)
    }

    /**
     * Divides both player sides by the larger ratio, which fits the video inside the box and keeps
     * its aspect. Every branch uses the same formula. Example: player 1920x1080 in a 960x960 box
     * gives ratios 2 and 1.125, so the result is 960x540.
     */
    fun changeVideoSize(phoneWidth:Int,phoneHeight:Int,playerWidth:Int,playerHeight:Int):LayoutParams{
        // A negative width is replaced by 1920. The height gets no such guard.
        val widthRatio= playerWidth *1.0/if (phoneWidth<0) 1920 else phoneWidth
        val heightRatio= playerHeight *1.0/phoneHeight
        val maxRatio=max(heightRatio,widthRatio)
        when{
            heightRatio>widthRatio->{//手机上比较矮,视频上比较高
                videoWidth=ceil(playerWidth/maxRatio).toInt()
                videoHeight=ceil(playerHeight/maxRatio).toInt()
            }
            playerWidth>phoneWidth &&playerHeight>phoneHeight->{//正常
                videoWidth=ceil(playerWidth/maxRatio).toInt()
                videoHeight=ceil(playerHeight/maxRatio).toInt()
            }
            else->{//正常
                videoWidth=ceil(playerWidth/maxRatio).toInt()
                videoHeight=ceil(playerHeight/maxRatio).toInt()
            }
        }
        return LayoutParams(videoWidth,videoHeight)
    }

    var framBmpList:MutableList<Bitmap> = arrayListOf()
    /**
     * Returns the framBmpList instance itself, so clearing it also clears framBmpList.
     */
    val frameBitmapList:MutableList<Bitmap>
        get() = framBmpList
    var composeBmpList:List<Bitmap> = arrayListOf()

    /**
     * The crop rect is rotated about its centre and replaced by its bounding box. That box is then
     * scaled by 1/scale from its top-left corner. The output size is fixed by the first call, so
     * later crops of a different size still draw into that first bitmap.
     */
    fun cropFrame(bitmaps: Bitmap):Bitmap{
        val size: Float = 1 / videoHelper.scale
        val cropRect: RectF = videoHelper.cropRect
        val rect = RectF(cropRect)
        var matrix = Matrix()
        matrix.setRotate(videoHelper.rotation, rect.centerX(), rect.centerY())
        matrix.mapRect(rect)
        matrix.setScale(size, size, rect.left, rect.top)
        matrix.mapRect(rect)
        if (bgBmp==null){
            bgBmp=Bitmap.createBitmap(rect.width().roundToInt(),rect.height().roundToInt(),
                Bitmap.Config.RGB_565)
        }
        if (canvas==null){
            canvas=Canvas(bgBmp!!)
        }
        bgBmp?.let {
            canvas?.run {
                drawColor(Color.TRANSPARENT)
                save()
                // Shifts the crop box to the bitmap origin so only that region is drawn. The
                // current bitmap is drawn first, then the frame on top of it.
                translate(-rect.left, -rect.top)
                scale(size, size, rect.left, rect.top)
                videoHelper.drawCurrentBitmap(this)
                videoHelper.drawFrame(this,bitmaps)
                restore()
            }
        }
        return bgBmp!!
    }



    interface OnVideoTouchListener{
        fun onTextureTouched(view: CustomTextureView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper gets the size only when the bounds change.
        if (changed){
            videoHelper.setWindowSize((right-left).toFloat(),(bottom-top).toFloat())
        }
    }
    fun setBackgroundBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    /**
     * Decodes each path at the stored video size and skips paths that fail to decode. The
     * surviving bitmaps are handed to the helper.
     */
    fun setFrameList(frameList: List<String>,wHSize:Int){
        frameBitmapList.clear()
        frameList.forEach {
            val localBitmap =
                ImageUtils.decodeBitmap(it, videoWidth, videoHeight)
            if (localBitmap != null) {
                frameBitmapList.add(localBitmap)
            }

        }
        videoHelper.setFrames(frameBitmapList)
    }

    fun setImageBitmap(image: Bitmap?) {
        videoHelper.setBitmap(image)
        // Triggers a redraw so the new bitmap becomes visible.
        invalidate()
    }
}
