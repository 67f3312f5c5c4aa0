/*
 * Editor that turns one base image into an emoji by stacking text and part layers over it, then
 * saves the layer states as a new template. initData loads the image as a GIF or as a bitmap, each
 * into its own load target. Layers live both in layerEntities, which the layer list adapter shows,
 * and as StickerView children of rlContainer. Selecting a layer sets currentLayerIndex, which
 * selectedEntity, changeText, the frame inputs and font downloads all read. In GIF mode FlipTimer
 * steps through the frames and shows each layer only inside its 1-based start and end frames.
 * Saving passes through the SingleClick aspect before the snapshots are serialized with Gson.
 */
package com.dalvano.nest_tree.module_template.act

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dalvano.nest_tree.common.ad.chart.ClassifyAdapter
import com.dalvano.nest_tree.common.ad.chart.DragAndSwipeAdapter
import com.dalvano.nest_tree.common.ad.chart.FramePictureAdapter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.entity.DragLayerEntity
import com.dalvano.nest_tree.common.fragment.GridEmoFragment
import com.dalvano.nest_tree.common.impl.CommonItemClickListener
import com.dalvano.nest_tree.common.widget.DrawableSticker
import com.dalvano.nest_tree.common.widget.Sticker
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common.widget.TextSticker
import com.dalvano.nest_tree.common_entiy.chart.EmoPartEntity
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.ImageUtil
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_template.TemplateImpl
import com.dalvano.nest_tree.module_template.ad.EditorFontAdapter
import com.dalvano.nest_tree.module_template.databinding.ActMakeEmoBinding
import com.dalvano.nest_tree.module_template.p.TemplatePresenter
import com.google.gson.Gson
import com.xuexiang.xaop.annotation.SingleClick
import com.xuexiang.xaop.aspectj.SingleClickAspectJ
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Desc 用一张图（预览页的“编辑”、模板列表）做表情：在图上加文字和部件图层，保存为自己的模板
 */
@Route(path = "/template/MakeEmoAct")
class MakeEmoAct : AppActivity<ActMakeEmoBinding, TemplatePresenter>(), TemplateImpl {

    /**
     * 做表情用的图
     */
    @Autowired(name = "chart_template_make_image")
    lateinit var templateData: TemplateData

    /**
     * 底图是否为 GIF
     */
    var isGifMode = false

    /**
     * GIF 的每一帧
     */
    val frameBitmaps: ArrayList<Bitmap> = arrayListOf()

    /**
     * GIF 帧列表
     */
    var frameAdapter: FramePictureAdapter? = null

    var gifDrawable: GifDrawable? = null

    /**
     * Zero-based index of the frame the preview is on. FlipTimer advances it modulo the frame
     * count and compares it plus one with each layer's 1-based frame range.
     */
    var currentFrameIndex = 0

    /**
     * 底图原始宽高
     */
    var outputWidth = 0
    var outputHeight = 0

    /**
     * 底图缩放到画布的比例
     */
    var scale = 1f

    /**
     * 画布宽高（图层 StickerView 的宽高）
     */
    var pendingStart = 0
    var pendingEnd = 0

    /**
     * GIF 第一帧的延迟（毫秒），预览图层时的帧间隔
     */
    var templateId = 100

    /**
     * Entries follow the order in which their views were added to rlContainer. addText and
     * removeSelectedLayer keep each entry's currentIndex equal to its position. Null entries are
     * skipped when saving.
     */
    val layerEntities: MutableList<DragLayerEntity?> = mutableListOf()

    /**
     * 选中图层的 currentIndex，没有时为 -1
     */
    var currentLayerIndex = -1

    /**
     * 要删除的图层在列表中的位置
     */
    var selectedStickerIndex = 0

    /**
     * 点部件图层时是否不显示“完成”
     */
    var isCompleteHidden = false

    val layerAdapterOf: DragAndSwipeAdapter by lazy(MakeEmoActMLayerAdapterClosure)

    /**
     * 选中文字图层的文字
     */
    private val editorFontAdapter: EditorFontAdapter by lazy(MakeEmoActEditorFontAdapterClosure)

    val flipTimer = FlipTimer()

    private val tabNames: Array<String> by lazy { AppGlobal.chartGlobal.templateDota().getTabNames() }

    /**
     * 当前部件分类名
     */
    val category: String
        get() = tabNames[binding!!.viewPager2.currentItem]

    /**
     * Font list from the server, replaced in bindData. While it is empty, chooseTypeface only asks
     * for it again.
     */
    private var typefaces: MutableList<TypefaceDataEntity> = mutableListOf()

    /**
     * 选中的字体（新加的文字用它）
     */
    private var fontUrl: String? = null
    /**
     * fontName also names the downloaded file that fontFile looks for. Both fields stay null until
     * a font is picked.
     */
    private var fontName: String? = null

    override fun createPresenter(): TemplatePresenter = TemplatePresenter()

    override fun initView() {
        // Fills the @Autowired templateData from the route extras. initData reads that field, and
        // reading the lateinit field before injection would throw.
        ARouter.getInstance().inject(this)
        val binding = binding!!

        //图层列表
        binding.rvLayer.layoutManager = LinearLayoutManager(this)
        binding.rvLayer.adapter = layerAdapterOf
        //列表就是 layerEntities，增删图层后只需通知
        layerAdapterOf.setNewInstance(layerEntities)
        // Tapping a row in the layer list selects that layer the same way as tapping its sticker.
        layerAdapterOf.setLayerListener { entity -> selectLayer(entity) }

        //GIF 帧列表
        frameAdapter = FramePictureAdapter()
        binding.rvFrame.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFrame.adapter = frameAdapter

        //部件分类（身体、脸部、装饰）
        val classifyAdapter = ClassifyAdapter(tabNames.toMutableList())
        // Picking a category moves the pager, so category follows the chosen tab.
        classifyAdapter.setCallBackInfoListener { _, selected -> binding.viewPager2.currentItem = selected }
        binding.rvClassify.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvClassify.adapter = classifyAdapter
        // One GridEmoFragment per tab name, in the same order as the category list.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabNames.size

            override fun createFragment(position: Int): Fragment {
                val fragment = GridEmoFragment()
                fragment.typeName = tabNames[position]
                return fragment
            }
        }

        //选中文字图层的文字，改动即时生效
        binding.rvEditor.layoutManager = LinearLayoutManager(this)
        binding.rvEditor.adapter = editorFontAdapter
        // Tapping the selected layer's text row writes it back through changeText, which ignores
        // empty or unchanged text.
        editorFontAdapter.setClickListenerNonNull(object : CommonItemClickListener {
            override fun onItemClick(t: Any) {
                changeText(t.toString())
            }
        })

        // The start and end frame inputs write into the selected layer; FrameWatcher decides when
        // an edit is ignored.
        binding.edtStartFrames.addTextChangedListener(FrameWatcher(binding.edtStartFrames, true))
        binding.edtEndFrames.addTextChangedListener(FrameWatcher(binding.edtEndFrames, false))

        binding.ivClose.setOnClickListener { finish() }
        binding.ivSave.setOnClickListener { captureSnapshots() }
        // Both the add-parts button and the editor close button end editing through closePanel
        // without adding text.
        binding.tvAddAccessories.setOnClickListener { closePanel() }
        binding.tvAddText.setOnClickListener { showTextPanel(null) }
        binding.tvComeplete.setOnClickListener { complete() }
        binding.includeEdtior.ivEditorClose.setOnClickListener { closePanel() }
        binding.includeEdtior.ivEditorFont.setOnClickListener { chooseTypeface() }
    }

    override fun initData() {
        val image = templateData.original_image
        // Detection goes by the path only: lowercase it, cut any query after ?, then check for the
        // .gif ending. For A.GIF?w=1 that gives a.gif, so GIF mode is on; a null path gives false.
        isGifMode = image?.lowercase()?.substringBefore('?')?.endsWith(".gif") == true
        if (isGifMode) {
            GlideApp.with(this).asGif().load(image).into(MakeEmoActGifTarget(this))
        } else {
            GlideApp.with(this).asBitmap().load(image).into(MakeEmoActBitmapTarget(this))
        }
        // The font list arrives later in bindData as a MutableList.
        presenter.fetchTypefaces()
    }

    override fun onEventBus(event: Any?) {
        //部件列表点击的表情
        if (event is EventMessage<*> && event.code == 4000 && event.data is EmoPartEntity) {
            // Events with code 4000 that carry an EmoPartEntity add a part layer (mode 0) built
            // from that part's image, with no text.
            addParts(newLayerInfo(0, (event.data as EmoPartEntity).partdata.image, null))
        }
    }

    override fun bindData(data: Any) {
        // A list result replaces typefaces with its TypefaceDataEntity items; a File result is a
        // downloaded font.
        when (data) {
            is MutableList<*> -> typefaces = data.filterIsInstance<TypefaceDataEntity>().toMutableList()
            is File -> {
                //字体已下载
                val typeface = Typeface.createFromFile(data)
                // The input box previews the font even when no layer is selected; only a selected
                // text layer gets it applied below.
                binding!!.includeEdtior.etFont.typeface = typeface
                val entity = selectedEntity() ?: return
                val sticker = entity.sticker as? TextSticker ?: return
                sticker.setTypeface(typeface)
                entity.layerView.updateSticker(sticker)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping removes the pending callback, so no frame steps run while the activity is
        // paused.
        flipTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts only for a GIF with at least one layer, the same condition closePanel
        // uses.
        if (isGifMode && layerEntities.isNotEmpty()) flipTimer.start()
    }

    /**
     * 底图就绪：可以开始添加图层
     */
    fun roundedOptions() {
        // Its only effect is to show the save and cancel row.
        binding!!.llSaveOrCancle.visibility = View.VISIBLE
    }

    /**
     * 按比例缩放图片
     */
    fun scaleDrawable(drawable: Drawable, scale: Float): Drawable = ImageUtil.scaleDrawable(resources, drawable, scale)

    /**
     * 添加部件图层
     */
    fun addParts(info: JsonInfo) {
        // The new StickerView is handed over in an AtomicReference together with the layer info.
        // MakeEmoActAddPartsClosure is the Glide target that receives the loaded part image.
        val ref = AtomicReference<StickerView?>(StickerView(this))
        GlideApp.with(this).load(info.sticker_parts_url).into(MakeEmoActAddPartsClosure(info, this, ref))
    }

    /**
     * 保存：图层的当前状态记为模板信息，以这张图为背景新建模板
     */
    @SingleClick
    fun captureSnapshots() {
        // Builds the join point for this call and reads the method's @SingleClick annotation by
        // reflection. It then hands both to SingleClickAspectJ's around advice, which wraps the
        // closure that calls the companion captureSnapshots.
        val joinPoint = Factory.makeJP(captureStaticPart, this, this)
        val annotation = MakeEmoAct::class.java.getDeclaredMethod("captureSnapshots").getAnnotation(SingleClick::class.java)
        SingleClickAspectJ.aspectOf().aroundJoinPoint(
            MakeEmoActAroundClosure(arrayOf(this, joinPoint)).linkClosureAndJoinPoint(69648), annotation
        )
    }

    /**
     * 新图层的信息：铺满画布，GIF 时默认显示全部帧
     */
    private fun newLayerInfo(mode: Int, partsUrl: String?, content: String?): JsonInfo {
        // Text layers (non-null content) start black, and part layers get no color. In GIF mode
        // the frame range is 1 to the frame count: a 12-frame GIF gives 1..12, so the layer shows
        // on every frame, and before any frames exist the range is 1..1. Static images use 0..0.
        // Scale, position and angle start at zero.
        return JsonInfo(
            mode, pendingStart, pendingEnd, partsUrl,
            if (isGifMode) 1 else 0, if (isGifMode) Math.max(frameBitmaps.size, 1) else 0,
            0f, 0f, 0f, 0f, content, if (content != null) "#000000" else null, null
        )
    }

    /**
     * 图层的当前状态
     */
    private fun snapshotOf(entity: DragLayerEntity): JsonInfo {
        val sticker: Sticker = entity.sticker
        val center = sticker.getMappedCenterPoint()
        val text = sticker as? TextSticker
        // Position is saved relative to the canvas, so a center at x 270 on a 540-wide canvas is
        // saved as 0.5. Math.max(...,1) keeps a zero canvas size from dividing by zero. The color
        // drops its alpha byte, so opaque red 0xFFFF0000 becomes #FF0000. Part layers get no text,
        // color or font url.
        return JsonInfo(
            if (text != null) 1 else 0, pendingStart, pendingEnd,
            entity.layerView.getStickerPartsUrl(),
            entity.sticker_start_index, entity.sticker_end_index,
            sticker.getCurrentScale(), center.x / Math.max(pendingStart, 1), center.y / Math.max(pendingEnd, 1),
            sticker.getCurrentAngle(),
            text?.text, text?.let { String.format("#%06X", 0xFFFFFF and it.getTextColor()) },
            if (text != null) entity.sticker_font_url else null
        )
    }

    /**
     * Looks up the selected layer by currentIndex, not by list position. With currentLayerIndex at
     * -1, no entry created by addText matches, so callers get null and do nothing.
     */
    private fun selectedEntity(): DragLayerEntity? {
        return layerEntities.firstOrNull { it?.currentIndex == currentLayerIndex }
    }

    /**
     * 添加文字图层（选中的字体）
     */
    private fun addText(content: String) {
        val binding = binding!!
        // Content is non-null, so the info carries the #000000 color that the !! below relies on.
        val info = newLayerInfo(1, null, content)
        val stickerView = StickerView(this)
        val sticker = TextSticker(this).setText(content)
        sticker.setTextColor(Color.parseColor(info.sticker_font_color))
        // A font is applied only if its file is already on disk; otherwise the sticker keeps its
        // default typeface.
        fontFile()?.let { sticker.setTypeface(Typeface.createFromFile(it)).refreshText() }
        stickerView.addSticker(sticker, info, true)
        stickerView.setHandling(true)
        // Each text layer gets its own full-size StickerView stacked in rlContainer, so the view's
        // index follows the layer's order in layerEntities.
        binding.rlContainer.addView(
            stickerView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        stickerView.setOnStickerOperationListener(TextLayerListener(stickerView))
        // currentIndex is the list size before adding, which is the entry's future position: with
        // two layers present, the new one gets 2.
        val entity = DragLayerEntity(
            layerEntities.size, content, sticker, stickerView,
            info.sticker_start_index, info.sticker_end_index,
            0f, 0f, 0f, 0f, "", 0, info.sticker_font_color!!, fontUrl ?: "", false, ""
        )
        layerEntities.add(entity)
        layerAdapterOf.setList(layerEntities)
        // Selecting the new layer opens the text panel for it, and complete closes the panel right
        // afterwards.
        selectLayer(entity)
        // start does nothing if the timer is already running or there are no frames.
        if (isGifMode) flipTimer.start()
    }

    /**
     * 下载过的选中字体文件
     */
    private fun fontFile(): File? {
        val name = fontName ?: return null
        // The path is the download dir plus font/<name>.ttf. The method returns null when no font
        // was picked or the file is not there yet.
        return File("${AppGlobal.downloadDir}font/$name.ttf").takeIf { it.exists() }
    }

    /**
     * 选中图层：显示边框和它的编辑区，其余图层取消选中
     */
    private fun selectLayer(entity: DragLayerEntity) {
        currentLayerIndex = entity.currentIndex
        for (item in layerEntities) {
            // The comparison is by identity, so only the given entry gets a border and icons.
            val selected = item === entity
            item?.layerView?.setShowBorder(selected)
            item?.layerView?.setShowIcons(selected)
            item?.layerView?.refresh()
        }
        // indexOf gives the list position, which the adapter uses to mark the checked row.
        layerAdapterOf.setCheckedPosition(layerEntities.indexOf(entity))
        if (isGifMode) {
            // In GIF mode the frame inputs are filled from the layer. FrameWatcher skips these
            // writes unless the field has focus.
            binding!!.edtStartFrames.setText(entity.sticker_start_index.toString())
            binding!!.edtEndFrames.setText(entity.sticker_end_index.toString())
        }
        val sticker = entity.sticker
        // A TextSticker opens the text panel with its text listed, and a DrawableSticker opens the
        // parts panel. Any other sticker type leaves the panels as they are.
        if (sticker is TextSticker) {
            showTextPanel(sticker)
        } else if (sticker is DrawableSticker) {
            showPanel(false)
        }
    }

    /**
     * 显示选中图层的编辑区：起止帧（GIF），文字或部件的编辑
     */
    private fun showPanel(text: Boolean) {
        val binding = binding!!
        // The parts list is swapped for the layer editor and save and cancel are hidden, so saving
        // is only offered again after closePanel.
        binding.llEditor.visibility = View.GONE
        binding.llSelectFrame.visibility = View.VISIBLE
        binding.llFrameLayout.visibility = if (isGifMode) View.VISIBLE else View.GONE
        binding.llSaveOrCancle.visibility = View.GONE
        // The text flag picks between the font editor and the parts editor; complete becomes
        // visible in both cases.
        binding.includeEdtior.llEditorFont.visibility = if (text) View.VISIBLE else View.GONE
        binding.llEditorPart.visibility = if (text) View.GONE else View.VISIBLE
        binding.tvComeplete.visibility = View.VISIBLE
    }

    /**
     * 文字编辑区：输入新文字、选字体；选中文字图层时下面可改它的文字
     * @param sticker 选中的文字，添加新文字时为 null
     */
    private fun showTextPanel(sticker: TextSticker?) {
        val binding = binding!!
        // Adding new text clears the selection and every border, so changeText and font picks
        // cannot touch an existing layer.
        if (sticker == null) {
            currentLayerIndex = -1
            for (item in layerEntities) {
                item?.layerView?.setShowBorder(false)
                item?.layerView?.setShowIcons(false)
                item?.layerView?.refresh()
            }
        }
        binding.includeEdtior.etFont.setText("")
        // The editor list holds just the selected layer's text, or nothing when adding new text.
        editorFontAdapter.setList(if (sticker != null) mutableListOf(sticker.text) else mutableListOf())
        binding.rvEditor.visibility = if (sticker != null) View.VISIBLE else View.GONE
        showPanel(true)
    }

    /**
     * 选中的文字图层改文字
     */
    private fun changeText(content: String) {
        val entity = selectedEntity() ?: return
        val sticker = entity.sticker as? TextSticker ?: return
        // Empty text is ignored so a layer never ends up blank, and unchanged text skips the
        // redraw.
        if (content.isEmpty() || content == sticker.text) return
        sticker.setText(content)
        entity.currentName = content
        entity.layerView.updateSticker(sticker)
        layerAdapterOf.notifyDataSetChanged()
    }

    /**
     * 服务器的字体列表，选中的字体下载后用于选中的文字图层和新加的文字
     */
    private fun chooseTypeface() {
        // With no fonts loaded yet, this only re-requests the list; the user has to open the
        // picker again after bindData fills it.
        if (typefaces.isEmpty()) {
            presenter.fetchTypefaces()
            return
        }
        AlertDialog.Builder(this)
            .setTitle("字体")
            .setItems(typefaces.map { it.name }.toTypedArray()) { _, which ->
                val typeface = typefaces[which]
                // The picked font is remembered for later new text, even when a layer is also
                // selected.
                fontUrl = typeface.path
                fontName = typeface.name
                val entity = selectedEntity()
                val sticker = entity?.sticker as? TextSticker
                // With a text layer selected, its font url is recorded for saving, and the sticker
                // and its view go along to the download. Otherwise only the file is downloaded.
                if (entity != null && sticker != null) {
                    entity.sticker_font_url = typeface.path
                    presenter.downFile(typeface.path, typeface.name, sticker, entity.layerView)
                } else {
                    presenter.downFile(typeface.path, typeface.name)
                }
            }
            .show()
    }

    /**
     * 完成：输入了新文字时添加文字图层，然后回到添加区
     */
    private fun complete() {
        // The input is trimmed, so text of only spaces adds nothing, but the panel still closes.
        val content = binding!!.includeEdtior.etFont.text?.toString()?.trim() ?: ""
        if (content.isNotEmpty()) addText(content)
        closePanel()
    }

    /**
     * 结束图层编辑，回到部件列表和添加区
     */
    private fun closePanel() {
        val binding = binding!!
        hideKeyboard(binding.edtStartFrames)
        hideKeyboard(binding.edtEndFrames)
        hideKeyboard(binding.includeEdtior.etFont)
        // Clearing the input keeps old text from being added by a later complete.
        binding.includeEdtior.etFont.setText("")
        binding.llSelectFrame.visibility = View.GONE
        binding.llEditor.visibility = View.VISIBLE
        binding.llSaveOrCancle.visibility = View.VISIBLE
        binding.tvComeplete.visibility = View.GONE
        if (isGifMode && layerEntities.isNotEmpty()) flipTimer.start()
    }

    /**
     * 删除选中的文字图层
     */
    private fun removeSelectedLayer() {
        // Finds the entry by currentIndex; if none matches, nothing is removed.
        val index = layerEntities.indexOfFirst { it?.currentIndex == currentLayerIndex }
        if (index < 0) return
        layerEntities.removeAt(index)
        // The container child at the same position is removed, so layer views must sit in
        // rlContainer in the same order as layerEntities.
        binding!!.rlContainer.removeViewAt(index)
        // Renumbering keeps currentIndex equal to list position: removing the middle of three
        // layers turns indexes 0,2 into 0,1.
        for ((i, entity) in layerEntities.withIndex()) {
            entity?.currentIndex = i
        }
        layerAdapterOf.notifyDataSetChanged()
        // Nothing stays selected after a delete.
        currentLayerIndex = -1
        closePanel()
    }

    /**
     * 文字图层的操作回调
     */
    private inner class TextLayerListener(private val stickerView: StickerView) :
        StickerView.OnStickerOperationListener {
        override fun onStickerAdded(sticker: Sticker) {}

        override fun onStickerClicked(sticker: Sticker) {
            // Each listener is bound to one StickerView, so the owning entry is found by view
            // identity.
            layerEntities.firstOrNull { it?.layerView === stickerView }?.let { selectLayer(it) }
        }

        override fun onStickerDeleted(sticker: Sticker) {
            layerEntities.firstOrNull { it?.layerView === stickerView }?.let {
                // The deleted layer becomes the selection first, because removeSelectedLayer works
                // from currentLayerIndex.
                currentLayerIndex = it.currentIndex
                removeSelectedLayer()
            }
        }

        override fun onStickerDragFinished(sticker: Sticker) {}

        override fun onStickerTouchedDown(sticker: Sticker) {
            // Touching a layer freezes the GIF preview; closePanel, addText or onResume start it
            // again.
            if (isGifMode) flipTimer.stop()
        }

        override fun onStickerZoomFinished(sticker: Sticker) {}

        override fun onStickerDragStarted(sticker: Sticker) {}
    }

    /**
     * 起止帧输入：写回选中的图层
     */
    private inner class FrameWatcher(private val editText: EditText, private val isStart: Boolean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus count, so the setText calls from
            // selectLayer are ignored.
            if (!editText.hasFocus()) return
            // Empty or non-numeric text is ignored, and the layer keeps its previous value.
            val value = s?.toString()?.toIntOrNull() ?: return
            val entity = selectedEntity() ?: return
            if (isStart) entity.sticker_start_index = value else entity.sticker_end_index = value
        }
    }

    /**
     * GIF 预览的帧计时：按帧间隔前进，只显示起止帧范围内的图层
     */
    inner class FlipTimer : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Guards against double scheduling: without it, each start would add another chain of
         * posts and speed up playback.
         */
        private var running = false

        fun start() {
            if (running || frameBitmaps.isEmpty()) return
            running = true
            // The delay is templateId with a 20 ms floor, so 100 gives 100 ms and 5 gives 20 ms.
            handler.postDelayed(this, Math.max(templateId, 20).toLong())
        }

        fun stop() {
            running = false
            handler.removeCallbacks(this)
        }

        override fun run() {
            if (!running || frameBitmaps.isEmpty()) return
            // The index wraps around: with 10 frames, index 9 goes to 0, so frame becomes 1.
            currentFrameIndex = (currentFrameIndex + 1) % frameBitmaps.size
            val frame = currentFrameIndex + 1
            for (entity in layerEntities) {
                // Ranges are inclusive and 1-based: a layer with start 3 and end 5 shows on frames
                // 3, 4 and 5 only. INVISIBLE keeps the view's place in the container.
                entity?.layerView?.visibility =
                    if (frame >= entity!!.sticker_start_index && frame <= entity.sticker_end_index) View.VISIBLE else View.INVISIBLE
            }
            // Each step schedules the next, so playback runs until stop removes the callback.
            handler.postDelayed(this, Math.max(templateId, 20).toLong())
        }
    }

    companion object {
        /**
         * Static description of the public void captureSnapshots method. It is built once and
         * shared by every join point the instance method makes.
         */
        private val captureStaticPart: JoinPoint.StaticPart = Factory("MakeEmoAct.kt", MakeEmoAct::class.java).let {
            it.makeSJP(
                "method-execution",
                it.makeMethodSig("1", "captureSnapshots", MakeEmoAct::class.java.name, "", "", "", "void"), 0
            )
        }

        /**
         * 保存的本体（@SingleClick 环绕后执行）
         */
        @JvmStatic
        fun captureSnapshots(act: MakeEmoAct, joinPoint: JoinPoint) {
            // Null list entries are dropped, and each remaining layer is saved in list order.
            val infos = act.layerEntities.filterNotNull().map { act.snapshotOf(it) }
            // The snapshots become one JSON array string, sent together with the base image path.
            act.presenter.createTemplate(act.templateData.original_image ?: "", Gson().toJson(infos))
        }
    }
}
