/*
 * Lists fonts for text editing. Position 0 holds a null item that stands for the system font, and
 * every other item is a downloadable typeface. A font file lives in a directory built once from
 * the top activity's external Downloads folder. The file name is the last path segment of the
 * font's path with its extension removed. A tap loads the file if it is already there and
 * otherwise downloads it, showing progress in the row. Either way the listener receives a Typeface
 * and its path. fontName and fontPath are shared scratch fields that convert, onItemClick and
 * downloadFont each overwrite.
 */
package com.dalvano.nest_tree.module_make.ad

import android.graphics.Typeface
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.http.CommonInvokUtil
import com.dalvano.nest_tree.common_entiy.chart.DownloadEntity
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.widget_ui.DownLoadProgressButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

/**
 * @Desc 字体adapter
 */
class TypefaceAdapter :
        BaseQuickAdapter<TypefaceDataEntity?, BaseViewHolder>(R.layout.item_font_tt),
        OnItemClickListener
{

    //默认不选中0
    private var selectedPosition = -1
    // These hold only the most recent name and path worked out by any method. Nothing reads them
    // across calls.
    private var fontPath = ""
    private var fontName = ""
    private var fontDirectory = ""
    private var downloads: List<DownloadEntity> = ArrayList<DownloadEntity>()
    private lateinit var listener: ITypefaceSelectListener

    init {
        setOnItemClickListener(this)
        // This is built once from whichever activity is on top when the adapter is created. It
        // yields the external files Download folder followed by tt and a trailing separator.
        fontDirectory = ActivityManager.getTopActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            .toString() + File.separator + "tt" + File.separator
    }

    // A null entity is the system font row. It shows the text label in place of a preview image
    // and download tag.
    override fun convert(holder: BaseViewHolder, entity: TypefaceDataEntity?) {
        val iv_typeface = holder.itemView.findViewById<AppCompatImageView>(R.id.ivTypeface)
        iv_typeface.isSelected = selectedPosition == holder.layoutPosition

        val tv_system_TypeFace = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSystemTypeFace)
        tv_system_TypeFace.isSelected = selectedPosition == holder.layoutPosition
        val customProgressButton =
            holder.itemView.findViewById<DownLoadProgressButton>(R.id.customProgressBt)
        holder.setGone(R.id.ivTypeface, entity == null)
        holder.setVisible(R.id.ivTypeface, entity != null)
        holder.setGone(R.id.tvSystemTypeFace, entity == null)
        holder.setVisible(R.id.tvSystemTypeFace, entity == null)
        holder.setGone(R.id.ivDownLoadTag, entity == null)
        holder.setVisible(R.id.ivDownLoadTag, entity != null)


        if (entity != null) {

            GlideApp.with(context).load(entity.w_img).into(holder.itemView.findViewById<ImageView>(R.id.ivTypeface))
            // For the path /fonts/abc.ttf the name is abc, and the file is looked up as
            // fontDirectory plus abc, with no extension. The path must contain a dot after its
            // last slash, or substring throws.
            val lastSlashIndex: Int = entity.path.lastIndexOf("/")
            val pointIndex: Int = entity.path.lastIndexOf(".")
            val indexName: String = entity.path.substring(lastSlashIndex + 1, pointIndex)
            fontName = indexName
            fontPath = fontDirectory + fontName
            val file = File(fontPath)



            // The download tag shows only while the font file is missing from fontDirectory.
            holder.setGone(R.id.ivDownLoadTag, file.exists())
            holder.setVisible(R.id.ivDownLoadTag, !file.exists())
            // The row's progress button shows the entity's own progress, which the download
            // callbacks update.
            customProgressButton.setProgress(entity.progress)
        }else{
            holder.setText(R.id.tvSystemTypeFace, "系统")
        }


    }

    /**
     * 下载字体
     * @param downUrl
     * @param item
     */
    fun downloadFont(downUrl: String, item: TypefaceDataEntity) {

        // The downloaded file gets the same extension-less name that convert and onItemClick look
        // for, so later taps find it on disk.
        val lastSlashIndex: Int = downUrl.lastIndexOf("/")
        val pointIndex: Int = downUrl.lastIndexOf(".")
        val indexName: String = downUrl.substring(lastSlashIndex + 1, pointIndex)
        fontName = indexName
        fontPath = fontDirectory + fontName

        // The download goes into fontDirectory under fontName. The callbacks below run on the
        // adapter's data and listener.
        CommonInvokUtil.downloadFile(
            SlipcaseApiUtil.slipcaseHomeApi.download(downUrl),fontDirectory,fontName,0L,object :
                FileDownLoadObserver<File>() {
                override fun onSuccess(file: File?) {
                    // The redraw hides the download tag now that the file exists. The new typeface
                    // is then sent to the listener along with the download URL.
                    notifyDataSetChanged()
                    val t = Typeface.createFromFile(file)
                    listener.onTypefaceSelected(t, downUrl)

                }


                override fun onProgress(progress: Int, total: Long) {
                    // Each progress update is written into the entity and redraws the whole list
                    // so the button shows the new value.
                    item.progress = progress
                    notifyDataSetChanged()
                }

                // On error the progress is reset, the row is deselected if it is still the
                // selected one, and the user is told. The listener is not called.
                override fun onFailure(e: Throwable?) {
                    item.progress = 0
                    if (selectedPosition == data.indexOf(item)) {
                        selectedPosition = -1
                    }
                    notifyDataSetChanged()
                    Toast.makeText(context, "字体下载失败", Toast.LENGTH_SHORT).show()
                }
            })

    }

    fun setTypefaceSelectListener(listener: ITypefaceSelectListener) {
        this@TypefaceAdapter.listener = listener
    }

    // The listener must be set with setTypefaceSelectListener before a tap, because it is called
    // without a check.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            // Every row except 0 needs a font file. If the file is already on disk it is loaded at
            // once, and otherwise the listener is only called when the download succeeds.
            if (position != 0) {
                val entity = data[position] as TypefaceDataEntity
                val lastSlashIndex: Int = entity.path.lastIndexOf("/")
                val pointIndex: Int = entity.path.lastIndexOf(".")
                val indexName: String = entity.path.substring(lastSlashIndex + 1, pointIndex)
                fontName = indexName
                fontPath = fontDirectory + fontName
                val file = File(fontPath)
                if (file.exists()) {
                    val t = Typeface.createFromFile(file)
                    listener.onTypefaceSelected(t, entity.path)
                } else {
                    downloadFont(entity.path, entity)
                }
            }else{
                // Row 0 reports Typeface.SERIF with an empty path.
                listener.onTypefaceSelected(Typeface.SERIF, "")
            }

            // The row is marked selected at once, even while its download is still running.
            // onFailure clears the mark if that row is still selected.
            selectedPosition = position
            notifyDataSetChanged()


    }

    /**
     * 字体选择回调
     */
    interface ITypefaceSelectListener {
        /**
         * 选中字体
         */
        fun onTypefaceSelected(typeface: Typeface?, typefacePath: String)
    }
}
