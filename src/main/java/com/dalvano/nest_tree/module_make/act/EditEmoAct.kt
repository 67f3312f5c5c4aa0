/*
 * Edits a template image. A base picture is loaded with Glide: as a downloaded file when the path
 * is a GIF, or as a Bitmap otherwise. Part-image and text layers are stacked on top, each in its
 * own full-size StickerView inside rlContainer. `layerEntities` holds those layers in stacking
 * order and is also the list the layer adapter shows, so changes to it reach the adapter with only
 * a notify. Part layers are added one at a time: `partLoading` and `waitingLayers` hold back any
 * later add, part or text, until the current part image is ready or fails. For GIFs, FlipTimer
 * steps through the frames and shows each layer only inside its start/end frame range. Saving
 * turns every layer into JsonInfo, serializes it with Gson, and updates or creates a template
 * through the presenter.
 */
package com.dalvano.nest_tree.module_make.act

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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dalvano.nest_tree.common.ad.chart.ClassifyAdapter
import com.dalvano.nest_tree.common.ad.chart.DragAndSwipeAdapter
import com.dalvano.nest_tree.common.ad.chart.FramePictureAdapter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.entity.DragLayerEntity
import com.dalvano.nest_tree.common.fragment.GridEmoFragment
import com.dalvano.nest_tree.common.widget.Sticker
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common.widget.TextSticker
import com.dalvano.nest_tree.common_entiy.chart.EmoPartEntity
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.ImageUtil
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.databinding.ActEditEmoBinding
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl
import com.dalvano.nest_tree.module_make.p.EditEmoPresenter
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Desc 表情编辑界面：在底图（静图或 GIF）上放部件贴纸和文字图层，保存为模板（新建或修改）
 */
@Route(path = "/make/EditEmoAct")
class EditEmoAct : AppActivity<ActEditEmoBinding, EditEmoPresenter>(), EditEmoImpl {

    /**
     * 底图地址（网络地址或本地路径）
     */
    @Autowired(name = "chart_make_image_path")
    @JvmField
    var imagePath: String? = null

    /**
     * 编辑已有模板时的模板 id，新建时为 -1
     */
    private var templateId = -1

    /**
     * 已有模板的图层信息
     */
    var templateList: ArrayList<JsonInfo>? = null

    /**
     * GIF 处理用的目录
     */
    val compressDirPath: String = AppGlobal.downloadDir + "gif/"

    /**
     * GIF 的每一帧
     */
    val originalBitmaps: ArrayList<Bitmap> = arrayListOf()

    /**
     * 底图原始宽高
     */
    var startFrame = 0
    var endFrame = 0

    /**
     * GIF 帧间隔（毫秒）
     */
    var flipInterval = 100

    /**
     * GIF 帧列表
     */
    var frameAdapter: FramePictureAdapter? = null

    /**
     * 底图缩放到画布的比例
     */
    var stickerScale = 1f

    /**
     * 画布宽高
     */
    var dragFromPosition = 0
    /**
     * The code uses dragFromPosition as the canvas width and dragToPosition as the canvas height:
     * placeOnCanvas and newLayerInfo store them in each layer's JsonInfo, and toJsonInfo divides
     * the sticker centre by them.
     */
    var dragToPosition = 0

    /**
     * Read and written only through the accessors further down.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * This is a 0-based index into originalBitmaps, advanced by FlipTimer; setCurrentFrame lets
     * other code move it.
     */
    private var currentFrame = 0
    /**
     * List position is both the stacking order in rlContainer and the value that currentIndex is
     * renumbered to; entries may be null, so every reader uses ?. or filterNotNull.
     */
    private val layerEntities: MutableList<DragLayerEntity?> = mutableListOf()
    /**
     * This matches a layer's currentIndex, not a list slot; -1 means no layer is selected, which
     * makes confirmText add a new text layer.
     */
    private var selectedLayerIndex = -1
    private var removeIndex = 0
    private var edited = false
    /**
     * Created on first use, which is in initView.
     */
    private val mLayerAdapter: DragAndSwipeAdapter by lazy(EditEmoActMLayerAdapterClosure)
    private val flipTimer = FlipTimer()
    private val tabNames: Array<String> by lazy { AppGlobal.chartGlobal.templateDota().getTabNames() }
    private var typefaces: MutableList<TypefaceDataEntity> = mutableListOf()
    /**
     * Deferred add calls, replayed first-in first-out by nextLayer.
     */
    private val waitingLayers = ArrayDeque<() -> Unit>()
    /**
     * True from the start of a part add until Glide reports the image ready or failed.
     */
    private var partLoading = false
    /**
     * Set just before the part closure runs, so getCurrentTabName returns the tab of the part
     * being placed.
     */
    private var partTabName = ""

    override fun createPresenter(): EditEmoPresenter = EditEmoPresenter()

    override fun initView() {
        // Injection fills imagePath from the route extra; isGifMode and both load paths in
        // initData depend on it.
        ARouter.getInstance().inject(this)
        // The default of -1 marks a new template; saveTemplate updates only when the id is above
        // 0.
        templateId = intent.getIntExtra("template_id", -1)
        templateList = intent.getParcelableArrayListExtra("template_list")
        val binding = binding!!

        //图层列表
        binding.rvLayer.layoutManager = LinearLayoutManager(this)
        binding.rvLayer.adapter = mLayerAdapter
        //列表就是 layerEntities，增删图层后只需通知
        mLayerAdapter.setNewInstance(layerEntities)
        mLayerAdapter.setLayerListener { entity -> selectLayer(entity) }
        mLayerAdapter.draggableModule.isDragEnabled = true
        // After a drag, LayerDragListener renumbers layers and restacks the canvas views.
        mLayerAdapter.draggableModule.setOnItemDragListener(LayerDragListener())

        //GIF 帧列表
        frameAdapter = FramePictureAdapter()
        binding.rvFrame.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFrame.adapter = frameAdapter

        //部件分类（身体、脸部、装饰）
        val classifyAdapter = ClassifyAdapter(tabNames.toMutableList())
        // Tab and page positions line up because the tab list and the pager both come from
        // tabNames.
        classifyAdapter.setCallBackInfoListener { _, selected -> binding.viewPager2.currentItem = selected }
        binding.rvClassify.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvClassify.adapter = classifyAdapter
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabNames.size

            override fun createFragment(position: Int): Fragment {
                // Clicks inside these pages come back as EventBus messages with code 4000, handled
                // in onEventBus.
                val fragment = GridEmoFragment()
                fragment.typeName = tabNames[position]
                return fragment
            }
        }

        //字体列表
        binding.rvEditor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // selectLayer's setText also fires these watchers, which write the same value back into
        // the selected layer.
        binding.edtStartFrames.addTextChangedListener(FrameWatcher(true))
        binding.edtEndFrames.addTextChangedListener(FrameWatcher(false))

        binding.ivClose.setOnClickListener { finish() }
        binding.ivSave.setOnClickListener { saveTemplate() }
        binding.tvAddAccessories.setOnClickListener { showPartsPanel() }
        binding.tvAddText.setOnClickListener { showTextEditor(null) }
        binding.tvComeplete.setOnClickListener { completeLayer() }
        binding.includeEdtior.ivEditorClose.setOnClickListener { completeLayer() }
        binding.includeEdtior.ivEditorFont.setOnClickListener { confirmText() }
    }

    override fun initData() {
        // isGifMode lowercases the path and drops any query, so "a.GIF?w=1" counts as a GIF; a
        // null path counts as static.
        if (isGifMode()) {
            GlideApp.with(this).downloadOnly().load(imagePath)
                .into(EditEmoActGifTarget(this))
        } else {
            GlideApp.with(this).asBitmap().load(imagePath)
                .into(EditEmoActBitmapTarget(this))
        }
        // The font list comes back through onResult2 as a MutableList.
        presenter.loadTypefaces()
    }

    override fun onEventBus(event: Any?) {
        //部件列表点击的表情
        if (event is EventMessage<*> && event.code == 4000 && event.data is EmoPartEntity) {
            val part = event.data as EmoPartEntity
            // Mode 0 marks a part layer; the layer is named after the tab currently shown in the
            // pager.
            addPartsLayer(newLayerInfo(0, part.partdata.image, null), tabNames[binding!!.viewPager2.currentItem])
        }
    }

    override fun onResult2(result: Any) {
        when (result) {
            is MutableList<*> -> {
                // filterIsInstance keeps only TypefaceDataEntity elements, so other elements of
                // the unchecked list are dropped.
                typefaces = result.filterIsInstance<TypefaceDataEntity>().toMutableList()
                val fontAdapter = ClassifyAdapter(typefaces.map { it.name }.toMutableList())
                // The selected position indexes typefaces, because the adapter's names were built
                // from that list in the same order.
                fontAdapter.setCallBackInfoListener { _, selected -> applyTypeface(typefaces[selected]) }
                binding!!.rvEditor.adapter = fontAdapter
            }
            is File -> {
                //字体已下载过
                val entity = selectedEntity() ?: return
                val sticker = entity.sticker as? TextSticker ?: return
                sticker.setTypeface(Typeface.createFromFile(result))
                entity.layerView.updateSticker(sticker)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        flipTimer.pause()
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts only for a GIF with at least one layer; resume itself also returns
        // early if it is already running or no frames are loaded.
        if (isGifMode() && layerEntities.isNotEmpty()) flipTimer.resume()
    }

    /**
     * 底图是否为 GIF
     */
    fun isGifMode(): Boolean = imagePath?.lowercase()?.substringBefore('?')?.endsWith(".gif") == true

    /**
     * 添加模板中的部件图层
     */
    fun addPartsLayer(info: JsonInfo) = addPartsLayer(info, "部件")

    /**
     * 添加部件图层；图层依次放上画布，部件图片加载完之前后面的图层先等着
     * @param tabName 部件所属分类，图层以它命名
     */
    private fun addPartsLayer(info: JsonInfo, tabName: String) {
        // While another part image is loading, this call is saved with the same arguments and
        // replayed by nextLayer.
        if (partLoading) {
            waitingLayers.add { addPartsLayer(info, tabName) }
            return
        }
        partLoading = true
        // The stored canvas size is replaced with the current one before the layer is built.
        placeOnCanvas(info)
        val closure = EditEmoActAddPartsClosure(info, this, AtomicReference<StickerView?>(StickerView(this)))
        GlideApp.with(this).load(info.sticker_parts_url).into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                // Must be set before the closure runs so getCurrentTabName already reads this
                // part's tab.
                partTabName = tabName
                closure.onResourceReady(resource, transition)
                // nextLayer runs after both success and failure, so one broken image does not
                // block the queued layers behind it.
                nextLayer()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) = nextLayer()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun nextLayer() {
        partLoading = false
        // The loop stops as soon as a replayed part add sets partLoading again, while text adds
        // finish at once. Example: with a queue of text A, part B and text C, A is added, B starts
        // loading, and C waits until B is done.
        while (!partLoading && waitingLayers.isNotEmpty()) waitingLayers.removeFirst().invoke()
    }

    /**
     * 图层按当前画布摆放（模板里记的是保存时的画布宽高）
     */
    private fun placeOnCanvas(info: JsonInfo) {
        info.sticker_view_width = dragFromPosition
        info.sticker_view_height = dragToPosition
    }

    /**
     * 添加文字图层
     */
    fun addTextLayer(info: JsonInfo) {
        // Text adds wait as well, so layers reach the canvas in the order they were requested.
        if (partLoading) {
            waitingLayers.add { addTextLayer(info) }
            return
        }
        placeOnCanvas(info)
        val binding = binding!!
        val stickerView = StickerView(this)
        val sticker = TextSticker(this).setText(info.sticker_font_content)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        info.sticker_font_color?.let { sticker.setTextColor(Color.parseColor(it)) }
        stickerView.addSticker(sticker, info, true)
        stickerView.setHandling(true)
        // Each new view goes on top, so its child index in rlContainer equals its list position;
        // removeSelectedLayer relies on this.
        binding.rlContainer.addView(
            stickerView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        stickerView.setOnStickerOperationListener(TextLayerListener(stickerView))
        // currentIndex starts as layerEntities.size, the position the entity is about to take; the
        // layer name is the text itself.
        val entity = DragLayerEntity(
            layerEntities.size, sticker.text, sticker, stickerView,
            info.sticker_start_index, info.sticker_end_index,
            0.0f, 0.0f, 0.0f, 0.0f, "", 0, info.sticker_font_color ?: "", info.sticker_font_url ?: "", false, ""
        )
        layerEntities.add(entity)
        selectLayer(entity)
        mLayerAdapter.setList(layerEntities)
        mLayerAdapter.setCheckedPosition(layerEntities.size - 1)
        // The font name is cut from the URL, e.g. ".../KaiTi.ttf" gives "KaiTi".
        if (!info.sticker_font_url.isNullOrEmpty()) {
            presenter.downloadFont(info.sticker_font_url!!, fontName(info.sticker_font_url!!), sticker, stickerView)
        }
    }

    fun hideLoading() {
        // Shows the save/cancel bar.
        binding!!.llSaveOrCancle.visibility = View.VISIBLE
    }

    /**
     * 按比例缩放图片
     */
    fun scaleDrawable(drawable: Drawable, scale: Float): Drawable = ImageUtil.scaleDrawable(resources, drawable, scale)

    fun setGifDrawable(drawable: GifDrawable?) {
        gifDrawable = drawable
    }

    fun getGifDrawable(): GifDrawable? = gifDrawable

    fun setCurrentFrame(frame: Int) {
        currentFrame = frame
    }

    /**
     * 去掉输入框焦点并收起键盘
     */
    fun clearEditFocus(editText: EditText) {
        editText.clearFocus()
        KeyboardUtils.hideSoftInput(editText)
    }

    fun isKeyboardShown(): Boolean = KeyboardUtils.isSoftInputVisible(this)

    fun getLayerEntities(): MutableList<DragLayerEntity?> = layerEntities

    fun setSelectedLayerIndex(index: Int) {
        selectedLayerIndex = index
    }

    fun getSelectedLayerIndex(): Int = selectedLayerIndex

    fun setRemoveIndex(index: Int) {
        removeIndex = index
    }

    fun getRemoveIndex(): Int = removeIndex

    fun getLayerAdapter(): DragAndSwipeAdapter? = mLayerAdapter

    fun setEdited(edited: Boolean) {
        this.edited = edited
    }

    fun getFlipTimer(): FlipTimer = flipTimer

    /**
     * 正在放上画布的部件所属分类名
     */
    fun getCurrentTabName(): String = partTabName

    /**
     * 新图层的信息：铺满画布，GIF 时默认显示全部帧
     */
    private fun newLayerInfo(mode: Int, partsUrl: String?, content: String?): JsonInfo {
        // For a GIF the range covers every frame, e.g. 24 frames give 1..24 (at least 1..1 if no
        // frames are loaded yet); a static image gets 0..0. Text layers start black.
        return JsonInfo(
            mode, dragFromPosition, dragToPosition, partsUrl,
            if (isGifMode()) 1 else 0, if (isGifMode()) Math.max(originalBitmaps.size, 1) else 0,
            0f, 0f, 0f, 0f, content, if (content != null) "#000000" else null, null
        )
    }

    /**
     * 图层的当前状态转成模板信息
     */
    private fun toJsonInfo(entity: DragLayerEntity): JsonInfo {
        // This rebuilds the layer's current state for saving: mode 1 means text and 0 means part.
        val sticker: Sticker = entity.sticker
        val center = sticker.getMappedCenterPoint()
        // Both sizes are clamped to at least 1, so the division below never divides by zero.
        val width = Math.max(dragFromPosition, 1)
        val height = Math.max(dragToPosition, 1)
        val text = sticker as? TextSticker
        // The centre is stored as a fraction of the canvas, e.g. (270, 480) on 540x960 gives 0.5,
        // 0.5. The mask drops alpha, so 0xFFFF0000 becomes "#FF0000".
        return JsonInfo(
            if (text != null) 1 else 0, dragFromPosition, dragToPosition,
            entity.layerView.getStickerPartsUrl(),
            entity.sticker_start_index, entity.sticker_end_index,
            sticker.getCurrentScale(), center.x / width, center.y / height, sticker.getCurrentAngle(),
            text?.text, text?.let { String.format("#%06X", 0xFFFFFF and it.getTextColor()) },
            if (text != null) entity.sticker_font_url else null
        )
    }

    /**
     * 保存：编辑已有模板时修改，否则新建
     */
    private fun saveTemplate() {
        // Null entries are skipped; the remaining layers are saved in list order, bottom to top.
        val infos = layerEntities.filterNotNull().map { toJsonInfo(it) }
        val json = Gson().toJson(infos)
        if (templateId > 0) {
            presenter.updateTemplate(templateId, json)
        } else {
            // A missing imagePath is sent as "".
            presenter.createTemplate(imagePath ?: "", json)
        }
    }

    private fun selectedEntity(): DragLayerEntity? {
        // Finds the layer by currentIndex; when selectedLayerIndex is -1 this returns null.
        return layerEntities.firstOrNull { it?.currentIndex == selectedLayerIndex }
    }

    /**
     * 选中图层：显示边框，其余图层取消选中
     */
    private fun selectLayer(entity: DragLayerEntity) {
        selectedLayerIndex = entity.currentIndex
        for (item in layerEntities) {
            // Identity comparison, so exactly one view shows its border and icons.
            val selected = item === entity
            item?.layerView?.setShowBorder(selected)
            item?.layerView?.setShowIcons(selected)
            item?.layerView?.refresh()
        }
        if (isGifMode()) {
            // Fills the frame fields with this layer's range; the text watchers then write the
            // same values back into it.
            binding!!.edtStartFrames.setText(entity.sticker_start_index.toString())
            binding!!.edtEndFrames.setText(entity.sticker_end_index.toString())
        }
        // Selecting a text layer opens the editor with its text already filled in.
        if (entity.sticker is TextSticker) {
            showTextEditor(entity.sticker as TextSticker)
        }
    }

    private fun showPartsPanel() {
        val binding = binding!!
        // Swaps the text/frame panel for the parts panel.
        binding.llSelectFrame.visibility = View.GONE
        binding.llEditor.visibility = View.VISIBLE
    }

    /**
     * 显示文字编辑区
     * @param sticker 正在编辑的文字，新建时为 null
     */
    private fun showTextEditor(sticker: TextSticker?) {
        val binding = binding!!
        // With no sticker given, the selection is cleared so the next confirm adds a new layer
        // instead of editing one.
        if (sticker == null) selectedLayerIndex = -1
        binding.includeEdtior.etFont.setText(sticker?.text ?: "")
        binding.llEditor.visibility = View.GONE
        binding.llSelectFrame.visibility = View.VISIBLE
        // Frame range inputs appear only for a GIF.
        binding.llFrameLayout.visibility = if (isGifMode()) View.VISIBLE else View.GONE
        binding.llSaveOrCancle.visibility = View.GONE
        binding.includeEdtior.llEditorFont.visibility = View.VISIBLE
        binding.llEditorPart.visibility = View.GONE
    }

    /**
     * 确认文字：改选中的文字图层，或添加新的文字图层
     */
    private fun confirmText() {
        val binding = binding!!
        val content = binding.includeEdtior.etFont.text?.toString() ?: ""
        // Empty input does nothing.
        if (content.isEmpty()) return
        val entity = selectedEntity()
        val sticker = entity?.sticker
        // If the selected layer is text, it is edited in place; otherwise, including when nothing
        // is selected, a new text layer is added.
        if (entity != null && sticker is TextSticker) {
            sticker.setText(content)
            entity.currentName = content
            entity.layerView.updateSticker(sticker)
            mLayerAdapter.notifyDataSetChanged()
        } else {
            addTextLayer(newLayerInfo(1, null, content))
        }
        edited = true
        clearEditFocus(binding.includeEdtior.etFont)
    }

    /**
     * 选中的文字图层换字体
     */
    private fun applyTypeface(typeface: TypefaceDataEntity) {
        val entity = selectedEntity() ?: return
        val sticker = entity.sticker as? TextSticker ?: return
        // The URL is stored before the download starts, so a save made before the file arrives
        // still keeps the chosen font.
        entity.sticker_font_url = typeface.path
        presenter.downloadFont(typeface.path, typeface.name, sticker, entity.layerView)
    }

    private fun fontName(url: String): String = url.substringAfterLast('/').substringBefore('.')

    /**
     * 结束当前图层的编辑，回到添加区
     */
    private fun completeLayer() {
        val binding = binding!!
        // Clears focus from all three inputs and hides the keyboard.
        clearEditFocus(binding.edtStartFrames)
        clearEditFocus(binding.edtEndFrames)
        clearEditFocus(binding.includeEdtior.etFont)
        binding.llSelectFrame.visibility = View.GONE
        binding.includeEdtior.llEditorFont.visibility = View.GONE
        binding.llEditor.visibility = View.VISIBLE
        binding.llSaveOrCancle.visibility = View.VISIBLE
        binding.tvComeplete.visibility = View.GONE
    }

    /**
     * 删除选中的图层
     */
    private fun removeSelectedLayer() {
        val index = layerEntities.indexOfFirst { it?.currentIndex == selectedLayerIndex }
        if (index < 0) return
        layerEntities.removeAt(index)
        // Removing by the same index assumes rlContainer's children follow list order.
        binding!!.rlContainer.removeViewAt(index)
        // Renumbers by position, e.g. removing the middle of layers 0, 1, 2 leaves 0, 1.
        for ((i, entity) in layerEntities.withIndex()) {
            entity?.currentIndex = i
        }
        mLayerAdapter.notifyDataSetChanged()
        selectedLayerIndex = -1
        edited = true
        completeLayer()
    }

    /**
     * 文字图层的操作回调
     */
    private inner class TextLayerListener(private val stickerView: StickerView) :
        StickerView.OnStickerOperationListener {
        override fun onStickerAdded(sticker: Sticker) {}

        override fun onStickerClicked(sticker: Sticker) {
            // Each StickerView holds one layer, so its entity is found by view identity.
            layerEntities.firstOrNull { it?.layerView === stickerView }?.let { selectLayer(it) }
        }

        override fun onStickerDeleted(sticker: Sticker) {
            // Deletion selects the layer first, because removeSelectedLayer works from
            // selectedLayerIndex.
            layerEntities.firstOrNull { it?.layerView === stickerView }?.let {
                selectedLayerIndex = it.currentIndex
                removeSelectedLayer()
            }
        }

        override fun onStickerDragFinished(sticker: Sticker) {
            edited = true
        }

        override fun onStickerTouchedDown(sticker: Sticker) {}

        override fun onStickerZoomFinished(sticker: Sticker) {
            edited = true
        }

        override fun onStickerDragStarted(sticker: Sticker) {}
    }

    /**
     * 图层列表拖动结束：画布上的图层按列表顺序叠放
     */
    private inner class LayerDragListener : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            // The selected entity is captured before renumbering changes currentIndex, and its new
            // index is restored after the loop.
            val selected = selectedEntity()
            for ((i, entity) in layerEntities.withIndex()) {
                entity?.currentIndex = i
                // Calling bringToFront in list order leaves the last layer in the list on top.
                entity?.layerView?.bringToFront()
            }
            selectedLayerIndex = selected?.currentIndex ?: -1
            mLayerAdapter.setCheckedPosition(selectedLayerIndex)
            edited = true
        }
    }

    /**
     * 起止帧输入：写回选中的图层
     */
    private inner class FrameWatcher(private val isStart: Boolean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Empty or non-numeric input is ignored, and there is no check against the frame
            // count.
            val value = s?.toString()?.toIntOrNull() ?: return
            val entity = selectedEntity() ?: return
            if (isStart) entity.sticker_start_index = value else entity.sticker_end_index = value
        }
    }

    /**
     * GIF 预览的帧计时：按帧间隔前进，只显示起止帧范围内的图层
     */
    inner class FlipTimer : Runnable {
        /**
         * Posts to the main looper, so frame steps run on the UI thread alongside the other view
         * code.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var running = false

        fun pause() {
            running = false
            handler.removeCallbacks(this)
        }

        fun resume() {
            // This guard stops a second resume from posting the runnable twice.
            if (running || originalBitmaps.isEmpty()) return
            running = true
            handler.postDelayed(this, flipInterval.toLong())
        }

        override fun run() {
            if (!running || originalBitmaps.isEmpty()) return
            // Wraps around, e.g. with 10 frames the index goes from 9 back to 0.
            currentFrame = (currentFrame + 1) % originalBitmaps.size
            for (entity in layerEntities) {
                // Frames are 1-based here to match the start index of 1 used by new GIF layers: a
                // layer with range 3..5 is visible while currentFrame is 2 through 4.
                val frame = currentFrame + 1
                entity?.layerView?.visibility =
                    if (frame >= entity!!.sticker_start_index && frame <= entity.sticker_end_index) View.VISIBLE else View.INVISIBLE
            }
            // The delay never drops below 20 ms.
            handler.postDelayed(this, Math.max(flipInterval, 20).toLong())
        }
    }
}
