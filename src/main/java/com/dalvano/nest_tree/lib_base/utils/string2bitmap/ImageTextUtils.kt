/*
 * Builds a new bitmap from a drawable resource with a block of text drawn beneath the image. The
 * object is created once, and its init block reads the display density through ContextProvider, so
 * a context must be available there before the first call. createTextBitmap decodes the image and
 * splits the text into lines of a fixed character count. It then makes a taller ARGB_8888 bitmap,
 * draws the image at the top, fills the extra area white and draws each line centred. Both paints
 * and the last result live in shared fields, so each call overwrites them.
 */
package com.dalvano.nest_tree.lib_base.utils.string2bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import kotlin.math.ceil

/**
 *
 * Description：图片文字
 */
object ImageTextUtils {
    private var cachedBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null
    private var lastText: String? = null
    private var bitmapWidth //原始图片宽度
            = 0
    private var bitmapHeight //原始图片高度
            = 0
    private var textColor = Color.BLACK //文本颜色，默认黑色
    private var textSize = 36.0f //文本字体尺寸，默认36
    private var topMargin //文字上边界到图片底部的距离，默认10dp
            = 0f
    private var lineSpacing //每行文字的行间距，默认15dp
            = 0f
    private var textPaint:Paint?=null
    private var bitmapPaint:Paint?=null

    init {
        bitmapPaint=Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint=Paint(Paint.ANTI_ALIAS_FLAG)
        topMargin = dpToPx(10).toFloat()
        lineSpacing = dpToPx(15).toFloat()
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Int): Int {
        val metrics = ContextProvider.getInstance().getContext().resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 2.75 and 10dp
        // gives 28.0, which becomes 28.
        return (0.5f + metrics.density * dp).toInt()
    }

    /**
     * sp转px
     */
    private fun spToPx(sp: Int): Int {
        val metrics = ContextProvider.getInstance().getContext().resources.displayMetrics
        return (0.5f + metrics.scaledDensity * sp).toInt()
    }

    fun createTextBitmap(context: Context, imgRes: Int, text: String): Bitmap? {
        //获取原始图片
        val originBitmap = BitmapFactory.decodeResource(context.resources, imgRes)
        bitmapWidth = originBitmap.width
        bitmapHeight = originBitmap.height
        //每行字数、行数
        val oneLineTextCount: Int = ((bitmapWidth - 20) / textSize).toInt()
        // Rounds up so a partial last line still gets a row, e.g. 45 characters at 20 per line
        // gives 3 lines.
        val line: Int = ceil(text.length.toDouble() / oneLineTextCount).toInt()
        //新图片总高度
        val totalTextHeight: Float =
            bitmapHeight + topMargin + line * textSize + line * lineSpacing
        //创建新的bitmap并将原始图片绘制到新的bitmap上
        resultBitmap =
            Bitmap.createBitmap(bitmapWidth, totalTextHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap!!)
        canvas.drawBitmap(originBitmap, 0f, 0f, bitmapPaint)
        //绘制图片底部的额外白色区域
        textPaint?.color = Color.WHITE
        canvas.drawRect(
            0f, bitmapHeight.toFloat(), bitmapWidth.toFloat(), totalTextHeight, textPaint!!
        )
        //遍历每一个字符串，计算宽高并绘制
        textPaint?.color = textColor
        textPaint?.textSize = textSize
        val textBound = Rect()
        for (i in 0 until line) {
            val lineText = if (i == line - 1) {
                // The last line takes whatever remains, e.g. characters 40 to 45 when there are 20
                // per line.
                text.substring(i * oneLineTextCount, text.length)
            } else {
                text.substring(i * oneLineTextCount, (i + 1) * oneLineTextCount)
            }
            //计算需要展示的文字区域
            textPaint?.getTextBounds(lineText, 0, lineText.length, textBound)
            //计算得到文字左右位置，保证水平居中对齐
            val textLeft = (bitmapWidth / 2 - textBound.width() / 2).toFloat()
            // This is the baseline y: below the image and top margin, stepped down by textSize
            // plus lineSpacing per line, plus half the measured text height.
            val textTop = bitmapHeight + topMargin + i * (textSize + lineSpacing) + textBound.height() / 2
            canvas.drawText(lineText, textLeft, textTop, textPaint!!)
        }
        canvas.save()
        canvas.restore()
        return resultBitmap
    }


}
