/*
 * Renders Android views into new ARGB_8888 bitmaps. The ListView and RecyclerView paths get a
 * fresh view for each adapter position, measure it at the list's width with unbounded height, lay
 * it out and paint it white. They then snapshot its drawing cache and stack the snapshots top to
 * bottom on one bitmap whose height is the sum of the item heights. The other functions draw or
 * crop a single view: a NestedScrollView, any view, a WebView, or an activity's window. Several of
 * them call measure and layout on the view passed in, which changes its current geometry.
 */
package com.dalvano.nest_tree.lib_base.utils.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.webkit.WebView
import android.widget.ListView
import android.util.LruCache
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

object ScreenShotUtil {

    /**
     *捕获ListView截图
     */

    fun captureListView(listView: ListView): Bitmap? {
        val adpter = listView.adapter//得到该listview的适配器
        val itemCount = adpter.count//得到总条目
        var realHeight = 0 //真实的高度
        val cacheList: MutableList<Bitmap?> = ArrayList()//创建bitmap的集合，即每个itemView快照
        for (i in 0 until itemCount) {
            // No recycled view is offered, so the adapter has none of the on-screen rows to reuse
            // for this item.
            val view = adpter.getView(i, null, listView)//拿到该条目的view
            val paramWidth = MeasureSpec.makeMeasureSpec(
                listView.width,
                MeasureSpec.EXACTLY
            )//测量宽度确保宽高与listview一致
            val paramHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)//不限制一个view展示的高度
            view.measure(paramWidth, paramHeight)// 测量传入宽高
            //itemView布局
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.setBackgroundColor(Color.parseColor("#FFFFFF"))// 必须不能透明，不然会生成透明的截图
            //生成快照
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            //添加到集合
            cacheList.add(view.drawingCache)
            //增加真实高度
            realHeight += view.measuredHeight
        }
        //创建bitmap画布
        val bitmap = Bitmap.createBitmap(
            listView.measuredWidth, realHeight, Bitmap.Config.ARGB_8888
        )
        //用于保存图片
        val canvas = Canvas(bitmap)
        // Each item is drawn at the summed height of the items above it: items of 120 and 80 px
        // land at y=0 and y=120, in a 200 px bitmap.
        var top = 0f
        val paint = Paint()
        for (cacheBitmap in cacheList) {
            canvas.drawBitmap(cacheBitmap!!, 0f, top, paint)
            //更新下一次Top的位置
            top = cacheBitmap.getHeight() + top
            // Item snapshots are freed once they are drawn onto the big canvas; only the combined
            // bitmap is returned.
            cacheBitmap.recycle()
        }
        return bitmap
    }

    /**
     * 捕获RecyclerView截图
     */
    fun captureRecyclerView(rv: RecyclerView): Bitmap? {
        // Stays null when the RecyclerView has no adapter, so the caller gets null.
        var bitmap: Bitmap? = null
        val adapter = rv.adapter
        if (null != adapter) {
            val size = adapter.itemCount
            var height = 0
            val paint = Paint()
            // Heap limit in KB. LruCache's default sizeOf counts each entry as 1, so the eighth
            // taken below caps the number of items, not bytes: a 256 MB heap gives 262144 / 8 =
            // 32768 items.
            val cacheMemory: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            //初始化cacheBitmap大小
            val cacheSize = cacheMemory / 8
            //cacheBitmap缓存的集合
            val cacheBitmaps: LruCache<String, Bitmap> = LruCache(cacheSize)
            for (i in 0 until size) {
                // A new holder for this position's view type, inflated with the matching layout
                // rather than taken from the RecyclerView's current children.
                val holder: RecyclerView.ViewHolder = adapter.createViewHolder(
                    rv,
                    adapter.getItemViewType(i)
                )
                adapter.onBindViewHolder(holder, i)
                //测量itemView
                holder.itemView.measure(
                    MeasureSpec.makeMeasureSpec(rv.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        0, MeasureSpec.UNSPECIFIED
                    )
                )
                //布局itemView
                holder.itemView.layout(
                    0,
                    0,
                    holder.itemView.measuredWidth,
                    holder.itemView.measuredHeight
                )
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                val drawingCache = holder.itemView.drawingCache
                if (null != drawingCache) {
                    // Keyed by the position as text, so the drawing loop below can fetch the
                    // snapshots back in order.
                    cacheBitmaps.put(i.toString(), drawingCache)
                }
                height += holder.itemView.measuredHeight
            }
            bitmap = Bitmap.createBitmap(rv.measuredWidth, height, Bitmap.Config.ARGB_8888)
            val bigCanvas = Canvas(bitmap!!)
            val background = rv.background
            // Only a plain colour background is painted under the items; other background types
            // are not drawn.
            if (background is ColorDrawable) {
                bigCanvas.drawColor(background.color)
            }
            var iHeight = 0
            // 遍历获取缓存的cacheBitmap 并绘制到屏幕上
            for (i in 0 until size) {
                val cacheBitmap: Bitmap? = cacheBitmaps.get(i.toString())
                bigCanvas.drawBitmap(cacheBitmap, 0f, iHeight.toFloat(), paint)
                iHeight += cacheBitmap?.height!!
                cacheBitmap.recycle()
            }
        }
        return bitmap
    }

    /**
     * 捕获ScrollView截图
     */
    fun captureScrollView(scrollView: NestedScrollView): Bitmap? {
        var bitmap: Bitmap? = null
        var h = 0
        // 获取scrollView实际高度
        for (i in 0 until scrollView.getChildCount()) {
            // Uses the children's current laid-out heights, not a fresh measure, so the view must
            // already be laid out.
            val childAt = scrollView.getChildAt(i)
            h += childAt.height
            childAt.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the scroll view and its children into a bitmap as tall as the summed child
        // heights, not the view's own height.
        scrollView.draw(canvas)
        return bitmap
    }

    fun captureView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // Measuring EXACTLY at the current width and height keeps the view's size unchanged. The
        // layout below keeps it at its current x and y, which include any translation.
        view.measure(
            MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY)
        )
        //布局view
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // Cropped to the measured size before destroyDrawingCache below releases the cache it
        // reads from.
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0,
            view.measuredWidth, view.measuredHeight
        )
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    fun captureWebView(webView: WebView): Bitmap? {
        // UNSPECIFIED on both axes lets the WebView report its preferred size, which then becomes
        // the bitmap size.
        webView.measure(
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            ),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        webView.layout(
            0, 0,
            webView.measuredWidth,
            webView.measuredHeight
        )
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            webView.measuredWidth,
            webView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val iHeight = webView.measuredHeight
        canvas.drawBitmap(bitmap, 0f, iHeight * 1f, paint)
        webView.draw(canvas)
        webView.isDrawingCacheEnabled = false
        webView.destroyDrawingCache()
        return bitmap
    }

    fun captureActivity(activity: Activity, hasStatusBar: Boolean): Bitmap? {
        var bitmap: Bitmap? = null
        val view = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        if (hasStatusBar) {
            bitmap = Bitmap.createBitmap(
                view.drawingCache, 0, 0,
                view.measuredWidth, view.measuredHeight
            )
        } else {
            val rect = Rect()
            // The visible frame's top edge is where the window content starts, below the status
            // bar.
            view.getWindowVisibleDisplayFrame(rect)
            val display = activity.windowManager
                .defaultDisplay
            val x = 0
            val y = rect.top
            val screenWidth = display.width
            // The crop starts at rect.top and drops that many rows: a 1080 x 2400 display with
            // rect.top = 72 gives a 1080 x 2328 bitmap taken from y = 72.
            val screenHeight = (display.height - rect.top)
            bitmap = Bitmap.createBitmap(
                view.drawingCache, x, y, screenWidth,
                screenHeight
            )
        }
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }


}
