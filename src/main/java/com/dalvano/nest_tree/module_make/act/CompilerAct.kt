/*
 * An editor that lays text and image stickers over a base picture, which is either a still image
 * or the frames of a GIF. initData downloads the picture named in the injected template,
 * loadBaseImage sends it to a GIF or still-image Glide target, and presenter callbacks fill the
 * font list and sticker tabs. frameBitmaps, stickerIndexRange and the StickerLayout's children
 * hold the shared state. New stickers copy the current frame range, the frame panel rewrites it,
 * and compose draws each frame with only the stickers whose range includes that frame. Side panels
 * slide in and out, and save or share starts once compose has finished encoding in the background.
 */
package com.dalvano.nest_tree.module_make.act

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.dialog.ShareChartDialog
import com.dalvano.nest_tree.common.entity.LayerStyleEntity
import com.dalvano.nest_tree.common.entity.SynthesisStickerEntity
import com.dalvano.nest_tree.common.widget.StickerLayout
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.common_entiy.chart.StickerImagePartEntity
import com.dalvano.nest_tree.common_entiy.chart.StickerImgItemEntity
import com.dalvano.nest_tree.common_entiy.chart.StickerImgTagEntityItem
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.adpter.FontColorAdapter
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.FontBgColorAdapter
import com.dalvano.nest_tree.module_make.ad.FontShadowColorAdapter
import com.dalvano.nest_tree.module_make.ad.FontStrokeColorAdapter
import com.dalvano.nest_tree.module_make.ad.FrameAdapter
import com.dalvano.nest_tree.module_make.ad.PickFrameAdapter
import com.dalvano.nest_tree.module_make.ad.TypefaceAdapter
import com.dalvano.nest_tree.module_make.databinding.ActCompilerBinding
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl
import com.dalvano.nest_tree.module_make.p.EditEmoPresenter
import com.dalvano.nest_tree.module_make.pager.StickerImgVpAdapter
import com.dalvano.nest_tree.widget_ui.ColorPickView
import com.dalvano.nest_tree.widget_ui.color.listener.OnValueChangeListener
import com.dalvano.nest_tree.widget_ui.stick.sticker.helper.GifHelper
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.ImageStickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.TextViewSticker
import com.hjq.toast.ToastUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.io.FileOutputStream

/**
 * Desc 表情合成：在一张图（静图或 GIF）上加文字和贴纸，裁剪、调整图层、设置贴图在 GIF 中显示的帧，
 * 保存到相册或分享。底图来自 Parcelable 参数 chart_template_make_image（TemplateData.original_image）。
 */
@Route(path = "/make/CompilerAct")
class CompilerAct : AppActivity<ActCompilerBinding, EditEmoPresenter>(), EditEmoImpl {

    /**
     * ARouter fills this in initView through inject. While it or its original_image is null,
     * initData returns without loading anything.
     */
    @Autowired(name = "chart_template_make_image")
    @JvmField
    var templateData: TemplateData? = null

    /** 底图原始宽高 */
    var frameWidth = 0
    /**
     * Read by the Glide targets that set up the base image, not by the code in this class.
     */
    var frameHeight = 0

    /** 底图显示的高（offsetX）和宽（offsetY） */
    var offsetX = 0f
    /**
     * offsetY is passed to StickerLayout with every new or restored sticker.
     */
    var offsetY = 0f

    /** 显示宽度与原图宽度之比 */
    var canvasScale = 1f

    /** 底图的每一帧，静图只有一帧 */
    var frameBitmaps: ArrayList<Bitmap> = arrayListOf()

    /** 进入时要恢复的贴图 */
    val jsonInfoList: MutableList<JsonInfo> = mutableListOf()

    /**
     * Non-null marks a GIF base. compose then encodes a GIF, the frame tool button is shown,
     * frameDelay uses its timing, and playAllFrames shows it.
     */
    var gifDrawable: GifDrawable? = null

    /** 新贴图和选帧面板的帧范围，从 1 开始、含两端；静图为 0 */
    val stickerIndexRange = IntArray(2)

    /** 选帧控件的滑块图，两侧各占它的宽度 */
    val leftBitmap: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.mipmap.ic_frame_move_left) }

    /**
     * Each adapter, the dialog and the thread pool are built on first access by the initializer
     * object named here.
     */
    val pickFrameAdapter: PickFrameAdapter by lazy(CompilerActPickFrameAdapterProvider)
    private val typefaceAdapter: TypefaceAdapter by lazy(CompilerActTypeFaceAdapterProvider)
    private val writingAdapter: WritingAdapter by lazy(CompilerActWritingAdapterProvider)
    private val shareChartDialog: ShareChartDialog by lazy(CompilerActShareChartDialogProvider)
    private val fontColorAdapter: FontColorAdapter by lazy(FontColorAdapterFactory)
    private val fontBgColorAdapter: FontBgColorAdapter by lazy(FontBgColorAdapterFactory)
    private val fontShadowColorAdapter: FontShadowColorAdapter by lazy(FontShadowColorAdapterFactory)
    private val fontStrokeColorAdapter: FontStrokeColorAdapter by lazy(FontStrokeColorAdapterFactory)
    private val frameAdapter: FrameAdapter by lazy(FrameAdapterFactory)
    /**
     * Used only by compose, to write the output file off the main thread.
     */
    private val threadPool: ThreadManager.ThreadPool by lazy(ThreadPoolFactory)

    /** 调色板正在改的颜色：文字、描边、阴影或背景 */
    private var pickTarget = TARGET_TEXT

    /** 裁剪开始时的底图，取消裁剪时恢复 */
    private var cropSource: Bitmap? = null

    /** 裁剪中旋转、翻转后的底图 */
    private var cropBitmap: Bitmap? = null

    /** 播放选中帧的进度 */
    private var playingFrame = 0
    /**
     * Loops over the frames in stickerIndexRange. Each run shows frame playingFrame (1-based, so
     * the list index is one less), advances it and posts itself again after frameDelay; for
     * example, range 3..5 shows frames 3, 4, 5, 3 and so on. The loop stops when removeCallbacks
     * is called or the binding is gone.
     */
    private val playSelected = object : Runnable {
        override fun run() {
            // Returns without posting again, which ends the loop once the view binding is
            // released.
            val binding = binding ?: return
            // Past the end of the range, playback wraps to the range start.
            if (playingFrame > stickerIndexRange[1]) playingFrame = stickerIndexRange[0]
            binding.viewGif.setImageBitmap(frameBitmaps[playingFrame - 1])
            // Moving to the next frame before re-posting makes the next run show the following
            // frame.
            playingFrame++
            binding.viewGif.postDelayed(this, frameDelay())
        }
    }

    /**
     * Supplies the presenter whose callbacks deliver fonts (onResult2) and sticker tags
     * (onSuccessRespond).
     */
    override fun createPresenter(): EditEmoPresenter = EditEmoPresenter()

    /**
     * Injection comes first, so templateData is available from then on. Each menu is then wired
     * once.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        val binding = binding!!
        initHomeMenu(binding)
        initTextMenu(binding)
        initColorPick(binding)
        initFramePick(binding)
        initCropMenu(binding)
        // The OK button of the image-sticker panel only slides the panel away; stickers are added
        // through onEventBus.
        binding.includeStickImgMenu.ivImgOk.setOnClickListener {
            dismissPanel(binding.includeStickImgMenu.root, StickerImgMenuDismissListener())
        }
    }

    /**
     * Starts three requests together: the base image download, the font list and the sticker tags.
     * Their results arrive through separate callbacks in no fixed order.
     */
    override fun initData() {
        val url = templateData?.original_image ?: return
        // downloadOnly yields the file itself, so its MIME type can be checked before decoding.
        GlideApp.with(this).downloadOnly().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                loadBaseImage(resource)
            }

            // Nothing keeps the downloaded file, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        presenter.loadTypefaces()
        presenter.getStickerImgTags()
    }

    /** GIF 走 GIF 目标（帧进选帧列表，不能裁剪），其余按静图 */
    private fun loadBaseImage(file: File) {
        // Detection uses the file's MIME type, not the URL.
        val home = binding!!.includeHomeControlMenu
        if (ImageUtils.getMimeType(file) == "image/gif") {
            // A GIF hides the crop tool, so cropping only ever works on a single still frame.
            home.tvCropImg.visibility = View.GONE
            // The GIF target receives the file as well, presumably to build the GifDrawable and
            // the frame list.
            GlideApp.with(this).asBitmap().load(file).into(CompilerActGifTarget(this, file))
        } else {
            // A still image hides the frame tool, because it has only one frame to choose from.
            home.tvEdtFrame.visibility = View.GONE
            GlideApp.with(this).asBitmap().load(file).into(CompilerActCropTarget(this))
        }
    }

    /** GIF 的每一帧 */
    fun analyzeGifFrames(gif: GifDrawable): List<Bitmap> {
        // Index i of the result is frame i from seekToFrameAndGet, so list index plus one equals
        // the 1-based frame number used in stickerIndexRange.
        val frames = ArrayList<Bitmap>()
        for (i in 0 until gif.numberOfFrames) {
            frames.add(gif.seekToFrameAndGet(i))
        }
        return frames
    }

    /** 恢复 jsonInfoList 中的贴图：模式 1 为文字，其余为图片 */
    fun restoreStickers() {
        // Runs over the saved stickers in list order, and each is added on top of the previous
        // one.
        val layout = binding!!.stickerLayout
        for (info in jsonInfoList) {
            // Each saved sticker keeps its own start and end frame instead of the current range.
            val frames = intArrayOf(info.sticker_start_index, info.sticker_end_index)
            if (info.sticker_Layer_mode == 1) {
                layout.addTextSticker(frames, info, offsetY)
            } else {
                // A missing parts URL becomes an empty string, and the item id is 0.
                layout.addImageSticker(StickerImgItemEntity(0, info.sticker_parts_url ?: ""), frames, info, offsetY)
            }
        }
        // Clearing the list means a second call does not add the same stickers twice.
        jsonInfoList.clear()
        // The layer list is rebuilt once, after all stickers are in place.
        refreshLayers()
    }

    override fun onResult2(result: Any) {
        //字体列表，第一项为系统字体
        if (result is MutableList<*>) {
            // The list starts with a null entry for the system font. Elements that are not
            // TypefaceDataEntity are dropped by the filter.
            val fonts: MutableList<TypefaceDataEntity?> = mutableListOf(null)
            fonts.addAll(result.filterIsInstance<TypefaceDataEntity>())
            typefaceAdapter.setList(fonts)
        }
    }

    /**
     * Type 1 carries the sticker tags; other types are ignored here.
     */
    override fun onSuccessRespond(o: Any, type: Int) {
        //贴纸标签
        if (type == 1 && o is List<*>) {
            showStickerTabs(o.filterIsInstance<StickerImgTagEntityItem>())
        }
    }

    /**
     * Only code 4005 with a StickerImagePartEntity payload adds a sticker; other events are
     * ignored.
     */
    override fun onEventBus(event: Any?) {
        //贴纸列表点击的图片
        if (event is EventMessage<*> && event.code == 4005 && event.data is StickerImagePartEntity) {
            addImageSticker((event.data as StickerImagePartEntity).item)
        }
    }

    /**
     * Wires the sticker layout, the layer list, close, save and share, the add buttons and the
     * layer-order buttons.
     */
    private fun initHomeMenu(binding: ActCompilerBinding) {
        val home = binding.includeHomeControlMenu
        val layout = binding.stickerLayout
        layout.setCropFrame(binding.customViewCrop)
        layout.setOnRemoveStickerListener(object : StickerLayout.OnRemoveStickerListener {
            // The removed sticker's index equals its row in the layer list, because refreshLayers
            // builds rows in child order. The row is removed, the selection cleared and the layer
            // tools faded out.
            override fun onStickerRemoved(stickerView: StickerView, index: Int) {
                frameAdapter.removeItem(index)
                frameAdapter.setSelectedPosition(-1)
                dismissLayerTools()
            }

            // Focusing a sticker highlights the matching layer row and shows the tools that fit
            // that sticker.
            override fun onStickerFocused(stickerView: StickerView, index: Int) {
                frameAdapter.setSelectedPosition(index)
                showLayerTools(stickerView)
            }
        })

        //图层列表
        home.rvFrame.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The rows come from refreshLayers, one per sticker child in stacking order.
        home.rvFrame.adapter = frameAdapter
        frameAdapter.setFrameSelectListener(object : FrameAdapter.IFrameSelectListener {
            override fun onFrameSelected(position: Int, layerStyle: LayerStyleEntity, selected: Boolean) {
                // A tapped row focuses the child at the same index; a child that is not a
                // StickerView is ignored.
                val sticker = layout.getChildAt(position) as? StickerView ?: return
                layout.onStickerFocusChanged(sticker)
            }
        })

        home.ivClose.setOnClickListener { finish() }
        // Save and share both pulse the button and compose the full result; only the callback
        // given the file differs.
        home.ivSave.setOnClickListener {
            pulse(it, SavePulseListener())
            compose { file -> saveToAlbum(file) }
        }
        home.ivShare.setOnClickListener {
            pulse(it, SharePulseListener())
            compose { file -> share(file) }
        }
        home.tvAddFont.setOnClickListener { addTextSticker() }
        home.tvAddImg.setOnClickListener { showPanel(binding.includeStickImgMenu.root, StickerImgMenuShowListener()) }
        home.tvCropImg.setOnClickListener { startCrop() }
        home.tvEdtContent.setOnClickListener { showTextMenu() }
        home.tvEdtFrame.setOnClickListener { showFramePick() }
        home.tvEdtDelete.setOnClickListener { layout.canFocusSticker(layout.getCurrentStickerView()) }
        //图层顺序：置顶、置底、上移一层、下移一层
        home.tvEdtFrameTop.setOnClickListener { reorder { layout.onStickerTouchDown(it) } }
        home.tvEdtFrameBottom.setOnClickListener { reorder { layout.onStickerSelected(it) } }
        home.tvNextTopLayer.setOnClickListener { reorder { layout.onStickerDeleted(it) } }
        home.tvNextBottomLayer.setOnClickListener { reorder { layout.onStickerDragStart(it) } }
    }

    private fun initTextMenu(binding: ActCompilerBinding) {
        val font = binding.includeStickFontMenu
        val style = font.includeFontStyle

        //字体
        font.rvFontList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Rows come from onResult2 once the presenter returns the fonts.
        font.rvFontList.adapter = typefaceAdapter
        typefaceAdapter.setTypefaceSelectListener(object : TypefaceAdapter.ITypefaceSelectListener {
            override fun onTypefaceSelected(typeface: Typeface?, typefacePath: String) {
                // A null typeface is applied as Typeface.SERIF together with the given path.
                currentText()?.setTypeFace(typeface ?: Typeface.SERIF, typefacePath)
            }
        })
        font.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a text sticker is changed. A blank field leaves the sticker's previous
                // text, so clearing the box does not empty the sticker.
                val text = currentText() ?: return
                if (!s.isNullOrBlank()) {
                    text.setText(s.toString())
                    text.updateView()
                    // The rows are rebuilt so the layer list shows the new text.
                    refreshLayers()
                }
            }
        })
        font.ivFontOk.setOnClickListener {
            hideKeyboard(font.etInputText)
            dismissPanel(font.root, TextMenuDismissListener())
        }
        // Only the chosen tab's view stays visible; the others are set to GONE.
        font.rgWriting.setOnCheckedChangeListener { _, checkedId ->
            font.rvFontList.visibility = visibleIf(checkedId == R.id.rbFont)
            style.root.visibility = visibleIf(checkedId == R.id.rbStyle)
            font.includeWriting.root.visibility = visibleIf(checkedId == R.id.rbWriting)
        }

        //文案
        font.includeWriting.rvWriting.layoutManager = GridLayoutManager(this, 2)
        // A two-column grid of ready-made words.
        font.includeWriting.rvWriting.adapter = writingAdapter
        writingAdapter.setOnWritingSelectListener(object : WritingAdapter.IWritingSelectListener {
            override fun onWordSelected(word: String) {
                // Setting the field fires the TextWatcher above, which copies the word into the
                // current sticker.
                font.etInputText.setText(word)
            }
        })

        //样式：颜色、描边、阴影、背景、字形
        style.rgFontEditor.setOnCheckedChangeListener { _, checkedId ->
            style.includeFontControlMenu.root.visibility = visibleIf(checkedId == R.id.rbColor)
            // As with the tabs above, only the chosen style panel stays visible.
            style.includeFontStrokeMenu.root.visibility = visibleIf(checkedId == R.id.rbStroke)
            style.includeFontShadowMenu.root.visibility = visibleIf(checkedId == R.id.rbShadow)
            style.includeFontBgMenu.root.visibility = visibleIf(checkedId == R.id.rbBackGround)
            style.includeBoldMenu.root.visibility = visibleIf(checkedId == R.id.rbBold)
        }
        val colorMenu = style.includeFontControlMenu
        val strokeMenu = style.includeFontStrokeMenu
        val shadowMenu = style.includeFontShadowMenu
        val bgMenu = style.includeFontBgMenu
        // All four lists start with the same COLORS strings; the picker can add more at the front.
        showColors(colorMenu.rvFontColor, fontColorAdapter)
        showColors(strokeMenu.rvFontStrokeColor, fontStrokeColorAdapter)
        showColors(shadowMenu.rvFontShadowColor, fontShadowColorAdapter)
        showColors(bgMenu.rvFontBgColor, fontBgColorAdapter)
        fontColorAdapter.setTextColorSelectListener(object : FontColorAdapter.ITextColorSelectListener {
            override fun onColorSelected(color: Int) = applyColor(TARGET_TEXT, color)
        })
        fontStrokeColorAdapter.setColorSelectListener(object : FontStrokeColorAdapter.ITextStrokeColorSelectListener {
            override fun onColorSelected(colorValue: Int) = applyColor(TARGET_STROKE, colorValue)
        })
        fontShadowColorAdapter.setShadowColorSelectListener(object : FontShadowColorAdapter.ITextShadowColorSelectListener {
            override fun onShadowColorSelected(selectColor: Int) = applyColor(TARGET_SHADOW, selectColor)
        })
        fontBgColorAdapter.setBgColorSelectListener(object : FontBgColorAdapter.ITextBgColorSelectListener {
            override fun onBgColorSelected(selectColor: Int) = applyColor(TARGET_BACKGROUND, selectColor)
        })
        // Each custom-colour button records which property the picker changes before it opens.
        colorMenu.ivControlColor.setOnClickListener { showColorPick(TARGET_TEXT) }
        strokeMenu.ivControlStrokeColor.setOnClickListener { showColorPick(TARGET_STROKE) }
        shadowMenu.ivControlShadowColor.setOnClickListener { showColorPick(TARGET_SHADOW) }
        bgMenu.ivControlBgColor.setOnClickListener { showColorPick(TARGET_BACKGROUND) }

        // The seekbar sets the text alpha.
        onProgress(colorMenu.seekBarAlpha) { progress ->
            colorMenu.tvAlphaProgress.text = progress.toString()
            // Progress is scaled by 0.01, so 40 becomes 0.4; the raw value is passed along too.
            currentText()?.setTextAlpha(progress * 0.01f, progress)
        }
        // The seekbar sets the stroke width.
        onProgress(strokeMenu.seekBarStrokeW) { progress ->
            strokeMenu.tvStrokeWProgress.text = progress.toString()
            // Progress is taken as dp and converted to pixels; for example, 3 on a density-2
            // screen gives 6 px.
            currentText()?.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progress.toFloat(), resources.displayMetrics)
        }
        // The seekbar sets the shadow.
        onProgress(shadowMenu.seekBarShadow) { progress ->
            shadowMenu.tvShadowProgress.text = progress.toString()
            // The raw progress value is used as shadowLayer.
            currentText()?.shadowLayer = progress.toFloat()
        }
        // The seekbar sets the background alpha.
        onProgress(bgMenu.seekBarBg) { progress ->
            bgMenu.tvBgProgress.text = progress.toString()
            // Scaled like the text alpha: 50 becomes 0.5.
            currentText()?.setFrameBackgroundColorAlpha(progress * 0.01f, progress)
        }
        // Setting the seekbar to 0 may also fire its listener above. The colour selection is
        // cleared as well.
        strokeMenu.ivStrokeReset.setOnClickListener {
            strokeMenu.seekBarStrokeW.progress = 0
            fontStrokeColorAdapter.setSelectedPosition(-1)
            // Set directly, so the width is zero even when the seekbar was already at 0 and fired
            // no callback.
            currentText()?.strokeWidth = 0f
        }
        // Clears the shadow seekbar and colour selection.
        shadowMenu.ivShadowReset.setOnClickListener {
            shadowMenu.seekBarShadow.progress = 0
            fontShadowColorAdapter.setSelectedPosition(-1)
            // The shadow colour becomes transparent; shadowLayer is changed only through the
            // seekbar.
            currentText()?.shadowColorLayer = Color.TRANSPARENT
        }
        bgMenu.ivBgReset.setOnClickListener {
            bgMenu.seekBarBg.progress = 0
            fontBgColorAdapter.setSelectedPosition(-1)
            currentText()?.frameBackgroundColor = Color.TRANSPARENT
        }
        style.includeBoldMenu.tvStyleBold.setOnClickListener { currentText()?.setFontTextStyleBold() }
        style.includeBoldMenu.tvStyleItalic.setOnClickListener { currentText()?.setFontTextStyleItalic() }
        // Underline works as a toggle on the sticker's current state.
        style.includeBoldMenu.tvStyleUnderLine.setOnClickListener {
            // The current value is read first and the opposite is written back.
            currentText()?.let { it.setLineVisible(!it.isLineVisible) }
        }
    }

    /**
     * Wires the colour wheel, the hue bar, the add-to-list button and the close button of the
     * custom-colour panel.
     */
    private fun initColorPick(binding: ActCompilerBinding) {
        val pick = binding.includeStickFontMenu.includeColorPick
        pick.colorPickView.setOnColorChangedListener(object : ColorPickView.OnColorChangedListener {
            override fun onColorChanged(color: Int, isInside: Boolean) {
                // Only colours picked inside the wheel are applied, to the property that
                // pickTarget names.
                if (isInside) applyColor(pickTarget, color)
            }
        })
        //色相条换色相，保留当前的饱和度和亮度
        pick.seekBarColor.setOnValueChangeListener(object : OnValueChangeListener {
            // The current saturation and value are kept, and only the hue is replaced.
            override fun onValueChange(rangeValue: Float) {
                val hsv = FloatArray(3)
                Color.colorToHSV(pick.colorPickView.color, hsv)
                hsv[0] = rangeValue
                // Grey or black has zero saturation or value, so both are raised to 1 to make the
                // hue visible; black with hue 120 becomes pure green.
                if (hsv[1] == 0f) hsv[1] = 1f
                if (hsv[2] == 0f) hsv[2] = 1f
                pick.colorPickView.setColor(Color.HSVToColor(hsv), true, false)
            }
        })
        //把调出的颜色加到当前颜色列表的最前面
        pick.cvAdd.setOnClickListener {
            // Drops the alpha and formats the colour as #RRGGBB, so 0xFF12AB34 becomes #12AB34,
            // the same form as the COLORS strings.
            val color = String.format("#%06X", 0xFFFFFF and pick.colorPickView.color)
            // Added at position 0 of the list for the current target.
            colorAdapterOf(pickTarget).addData(0, color)
        }
        pick.tvPickColorComplete.setOnClickListener {
            // Closes only the picker panel; the colour has already been applied as it changed.
            dismissPanel(pick.root, ColorPickDismissListener())
        }
    }

    private fun initFramePick(binding: ActCompilerBinding) {
        val frame = binding.includeStickFontMenu.includeFramePick
        frame.rvPickFrame.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        frame.rvPickFrame.adapter = pickFrameAdapter
        //选帧控件的标记所在帧设为起始帧或结束帧
        frame.tvStartFrame.setOnClickListener {
            // The marker is clamped to 1..frame count. The start is set and the end is pushed up
            // if needed to keep start ≤ end; range 4..6 with the marker at 8 becomes 8..8.
            val index = frame.videoCutView.currentFrameIndex.coerceIn(1, frameBitmaps.size)
            stickerIndexRange[0] = index
            if (stickerIndexRange[1] < index) stickerIndexRange[1] = index
            // The cut view gets the start as index-1 and the end as index, the same convention
            // showFramePick uses.
            frame.videoCutView.setStartFrameIndex(index - 1)
            frame.videoCutView.setStartFrame()
        }
        frame.tvEndFrame.setOnClickListener {
            // Same clamping as the start button.
            val index = frame.videoCutView.currentFrameIndex.coerceIn(1, frameBitmaps.size)
            stickerIndexRange[1] = index
            // The start is pulled down if needed to keep start ≤ end.
            if (stickerIndexRange[0] > index) stickerIndexRange[0] = index
            frame.videoCutView.setEndFrameIndex(index)
            frame.videoCutView.setEndFrame()
        }
        frame.tvFullFrame.setOnClickListener {
            // Selects frames 1 through the last one.
            stickerIndexRange[0] = 1
            stickerIndexRange[1] = frameBitmaps.size
            frame.videoCutView.setStartFrameIndex(0)
            frame.videoCutView.setEndFrameIndex(frameBitmaps.size)
            frame.videoCutView.setInitialFrame()
        }
        frame.tvPlayAllFrame.setOnClickListener { playAllFrames() }
        // Stops any earlier loop and the GIF animation, then loops only the selected range from
        // its first frame.
        frame.tvPlaySelectFrame.setOnClickListener {
            binding.viewGif.removeCallbacks(playSelected)
            gifDrawable?.stop()
            playingFrame = stickerIndexRange[0]
            playSelected.run()
        }
        frame.tvPickFrameSave.setOnClickListener {
            // Stores the range on the current sticker, returns to normal GIF playback and closes
            // the panel.
            binding.stickerLayout.getCurrentStickerView().setFrameArryList(stickerIndexRange)
            playAllFrames()
            dismissPanel(binding.includeStickFontMenu.root, FramePickDismissListener())
        }
    }

    private fun initCropMenu(binding: ActCompilerBinding) {
        val crop = binding.includeCropMenu
        // Each button applies one matrix to the working crop bitmap. The steps add up, so two
        // right rotations turn the image by 180 degrees.
        crop.tvLeftRotate.setOnClickListener { transformCrop(Matrix().apply { postRotate(-90f) }) }
        crop.tvRightRotate.setOnClickListener { transformCrop(Matrix().apply { postRotate(90f) }) }
        crop.tvLevelFlip.setOnClickListener { transformCrop(Matrix().apply { postScale(-1f, 1f) }) }
        crop.tvVerticalFlip.setOnClickListener { transformCrop(Matrix().apply { postScale(1f, -1f) }) }
        crop.ivCropClose.setOnClickListener {
            // Cancel redraws the bitmap saved when cropping began, then ends cropping.
            cropSource?.let { CompilerActCropTarget(this).onResourceReady(it, null) }
            endCrop()
        }
        // Cuts the framed area out of the working bitmap.
        crop.ivCropComplete.setOnClickListener { completeCrop() }
    }

    /** 贴纸标签做成标签页，每页一个贴纸列表 */
    private fun showStickerTabs(tags: List<StickerImgTagEntityItem>) {
        // Runs when the presenter delivers the sticker tags.
        val menu = binding!!.includeStickImgMenu
        // One pager page per tag, in tag order.
        menu.vpImg.adapter = StickerImgVpAdapter(supportFragmentManager, tags, lifecycle)
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tags.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // The indicator is filled with a fixed accent colour.
                indicator.fillColor = Color.parseColor("#FA7268")
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.text = tags[index].label_name
                title.normalColor = Color.parseColor("#D2D2D2")
                title.selectedColor = Color.WHITE
                // 10 dp of horizontal padding converted with the screen density, for example 30 px
                // at density 3.
                val padding = (10 * resources.displayMetrics.density).toInt()
                title.setPadding(padding, 0, padding, 0)
                // Tapping a title switches the pager to that tag's page.
                title.setOnClickListener { menu.vpImg.currentItem = index }
                return title
            }
        }
        menu.tabGroup.setNavigator(navigator)
        // Keeps the tab indicator in step with pager scrolling.
        ViewPagerHelper.bind(menu.tabGroup, menu.vpImg)
    }

    /**
     * Adds a text sticker and opens the text panel for it.
     */
    private fun addTextSticker() {
        if (frameBitmaps.isEmpty()) return
        val layout = binding!!.stickerLayout
        // Nothing is added before the base image has frames. The sticker gets a copy of
        // stickerIndexRange, so later edits to the range do not change it.
        layout.addTextSticker(stickerIndexRange.copyOf(), null, offsetY)
        refreshLayers()
        layout.onStickerFocusChanged(layout.getCurrentStickerView())
        showTextMenu()
    }

    /**
     * Adds the image sticker picked in the sticker panel.
     */
    private fun addImageSticker(item: StickerImgItemEntity) {
        if (frameBitmaps.isEmpty()) return
        val layout = binding!!.stickerLayout
        // Like text stickers, it takes a copy of the current frame range and is focused, but no
        // panel is opened.
        layout.addImageSticker(item, stickerIndexRange.copyOf(), null, offsetY)
        refreshLayers()
        layout.onStickerFocusChanged(layout.getCurrentStickerView())
    }

    /** 当前贴图为文字时返回它 */
    private fun currentText(): TextViewSticker? {
        // Used by every text-style handler to find the sticker it changes.
        val layout = binding!!.stickerLayout
        // With no stickers there is no current one.
        if (layout.childCount == 0) return null
        return layout.getCurrentStickerView() as? TextViewSticker
    }

    /**
     * Opens the text panel for the current text sticker.
     */
    private fun showTextMenu() {
        val font = binding!!.includeStickFontMenu
        val text = currentText() ?: return
        // The placeholder text shows as an empty field, so the user does not have to delete it
        // first.
        font.etInputText.setText(if (text.textContent == DEFAULT_TEXT) "" else text.textContent)
        font.flFontLayout.visibility = View.VISIBLE
        font.includeColorPick.root.visibility = View.GONE
        font.includeFramePick.root.visibility = View.GONE
        showPanel(font.root, TextMenuShowListener())
        font.etInputText.requestFocus()
        showKeyboard(font.etInputText)
    }

    /**
     * Opens the custom-colour picker for one text property.
     */
    private fun showColorPick(target: Int) {
        pickTarget = target
        val pick = binding!!.includeStickFontMenu.includeColorPick
        hideKeyboard(binding!!.includeStickFontMenu.etInputText)
        showPanel(pick.root, ColorPickShowListener())
    }

    /** 只在 GIF 上：选当前贴图显示的帧 */
    private fun showFramePick() {
        // Opens the frame panel for the current sticker's frame range.
        val binding = binding!!
        val font = binding.includeStickFontMenu
        val frame = font.includeFramePick
        // The sticker's own range is loaded into the shared stickerIndexRange. A sticker added
        // afterwards inherits the last range shown here.
        val current = binding.stickerLayout.getCurrentStickerView().getFrameArryList()
        stickerIndexRange[0] = current[0]
        stickerIndexRange[1] = current[1]
        frame.videoCutView.setStartFrameIndex(current[0] - 1)
        frame.videoCutView.setEndFrameIndex(current[1])
        // The frame list gets the cut view's layout width.
        val width = frame.videoCutView.layoutParams.width
        frame.rvPickFrame.layoutParams = frame.rvPickFrame.layoutParams.apply { this.width = width }
        font.flFontLayout.visibility = View.GONE
        font.includeColorPick.root.visibility = View.GONE
        frame.root.visibility = View.VISIBLE
        showPanel(font.root, FramePickShowListener())
    }

    /**
     * Stops the range loop and shows the full GifDrawable again.
     */
    private fun playAllFrames() {
        val binding = binding ?: return
        binding.viewGif.removeCallbacks(playSelected)
        // For a still image only the loop is stopped.
        val gif = gifDrawable ?: return
        binding.viewGif.setImageDrawable(gif)
        gif.start()
    }

    /**
     * Delay between frames for range playback and GIF encoding.
     */
    private fun frameDelay(): Long {
        val gif = gifDrawable ?: return 100L
        // The average frame time, at least 20 ms: a 1000 ms GIF with 8 frames gives 125 ms, and
        // with 100 frames it gives 20. A still image uses 100 ms.
        return (gif.duration / gif.numberOfFrames.coerceAtLeast(1)).toLong().coerceAtLeast(20L)
    }

    /**
     * Shows the tool row for the focused sticker.
     */
    private fun showLayerTools(sticker: StickerView) {
        val home = binding!!.includeHomeControlMenu
        home.tvEdtContent.visibility = visibleIf(sticker is TextViewSticker)
        home.tvEdtFrame.visibility = visibleIf(gifDrawable != null)
        // The fade-in runs only when the row is not yet visible, so focusing another sticker just
        // updates which buttons show.
        if (home.llFrameEdt.visibility != View.VISIBLE) {
            home.llFrameEdt.visibility = View.VISIBLE
            home.llFrameEdt.alpha = 0f
            home.llFrameEdt.animate().alpha(1f).setDuration(ANIM_MS).setListener(LayerToolsShowListener()).start()
        }
    }

    /**
     * Fades out the tool row after a sticker is removed.
     */
    private fun dismissLayerTools() {
        val home = binding!!.includeHomeControlMenu
        // The listener receives the activity for the work done when the fade ends.
        home.llFrameEdt.animate().alpha(0f).setDuration(ANIM_MS).setListener(LayerToolsDismissListener(this)).start()
    }

    /** 调整当前贴图的图层顺序，再按新顺序刷新图层列表 */
    private fun reorder(move: (StickerView) -> Unit) {
        // Changes the current sticker's stacking position.
        val layout = binding!!.stickerLayout
        val current = layout.getCurrentStickerView()
        move(current)
        refreshLayers()
        // The sticker is found again by identity after the move, so the highlighted row follows
        // it.
        frameAdapter.setSelectedPosition(layout.indexOfChild(current))
    }

    /** 图层列表按贴图的叠放顺序（最底层在前） */
    private fun refreshLayers() {
        // Rebuilds the layer list from the layout's children.
        val layout = binding!!.stickerLayout
        val layers = mutableListOf<LayerStyleEntity>()
        for (i in 0 until layout.childCount) {
            // Text rows (type 1) carry the text; image rows (type 2) carry the image from
            // itemInfo. Other children get no row.
            when (val sticker = layout.getChildAt(i)) {
                is TextViewSticker -> layers.add(LayerStyleEntity(1, sticker.textContent, null))
                is ImageStickerView -> layers.add(LayerStyleEntity(2, null, sticker.itemInfo?.image))
            }
        }
        // Replaces the whole list, which clears any selection the caller does not set again.
        frameAdapter.setList(layers)
    }

    /**
     * Gives one colour list a horizontal layout and the default colours.
     */
    private fun showColors(recyclerView: RecyclerView, adapter: BaseQuickAdapter<String, *>) {
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // All four colour lists share the same COLORS list.
        adapter.setList(COLORS)
    }

    /**
     * Any unknown target falls back to the text colour list.
     */
    private fun colorAdapterOf(target: Int): BaseQuickAdapter<String, *> = when (target) {
        TARGET_STROKE -> fontStrokeColorAdapter
        TARGET_SHADOW -> fontShadowColorAdapter
        TARGET_BACKGROUND -> fontBgColorAdapter
        else -> fontColorAdapter
    }

    /**
     * Applies a picked colour to one property of the current text sticker.
     */
    private fun applyColor(target: Int, color: Int) {
        // Nothing happens when the current sticker is not text.
        val text = currentText() ?: return
        when (target) {
            TARGET_TEXT -> {
                text.textColor = color
                binding!!.includeStickFontMenu.includeFontStyle.includeFontControlMenu.svColor
                    .shapeDrawableBuilder.setSolidColor(color).intoBackground()
            }
            TARGET_STROKE -> {
                text.strokeColor = color
                // The first stroke colour also gives a 2 dp width, so the stroke becomes visible.
                if (text.strokeWidth == 0f) {
                    text.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
                }
            }
            TARGET_SHADOW -> {
                text.shadowColorLayer = color
                // Likewise, the first shadow colour sets shadowLayer to 4.
                if (text.shadowLayer == 0f) text.shadowLayer = 4f
            }
            TARGET_BACKGROUND -> text.frameBackgroundColor = color
        }
        // Each branch changes only the sticker's fields; updateView then redraws it once.
        text.updateView()
    }

    /**
     * Attaches a seekbar listener that forwards only progress changes.
     */
    private fun onProgress(seekBar: SeekBar, changed: (Int) -> Unit) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user and programmatic changes alike, because fromUser is ignored.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = changed(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** 裁剪：取景框盖住底图，旋转、翻转即时显示 */
    private fun startCrop() {
        // Starts cropping of the first frame.
        if (frameBitmaps.isEmpty()) return
        val binding = binding!!
        // cropSource keeps the starting bitmap for cancel, and cropBitmap receives the rotations
        // and flips.
        cropSource = frameBitmaps[0]
        cropBitmap = frameBitmaps[0]
        binding.customViewCrop.visibility = View.VISIBLE
        binding.customViewCrop.alpha = 0f
        binding.customViewCrop.animate().alpha(1f).setDuration(ANIM_MS).setListener(CropViewShowListener()).start()
        fitCropFrame()
        showPanel(binding.includeCropMenu.root, CropMenuShowListener())
    }

    /** 取景框与底图同大，框选整张图 */
    private fun fitCropFrame() {
        // Sizes the crop view to match the displayed image.
        val binding = binding!!
        val crop = binding.customViewCrop
        // Sized from viewCrop's layout parameters, so the crop rectangle starts covering the whole
        // displayed image.
        val width = binding.viewCrop.layoutParams.width
        val height = binding.viewCrop.layoutParams.height
        crop.layoutParams = (crop.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = height
            gravity = Gravity.CENTER
        }
        crop.cropLeft = 0f
        crop.cropTop = 0f
        crop.cropRight = width.toFloat()
        crop.cropBottom = height.toFloat()
        crop.invalidate()
    }

    /**
     * Applies one rotation or flip to the working bitmap.
     */
    private fun transformCrop(matrix: Matrix) {
        val source = cropBitmap ?: return
        // createBitmap with the matrix yields a new bitmap; a 90° turn swaps its width and height.
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        cropBitmap = result
        CompilerActCropTarget(this).onResourceReady(result, null)
        // The image is redrawn first, then the frame is fitted again to the full image.
        fitCropFrame()
    }

    /** 按取景框在底图上的比例裁出新底图 */
    private fun completeCrop() {
        // Cuts the framed part of the working bitmap and makes it the new base image.
        val binding = binding!!
        val source = cropBitmap ?: return
        val crop = binding.customViewCrop
        val cut = crop.cutArr
        // Converts view coordinates to bitmap pixels. A 1000 px bitmap shown 500 px wide gives
        // scaleX 2, so a cut from 50 to 300 becomes columns 100 to 600.
        val scaleX = source.width / crop.layoutParams.width.toFloat()
        val scaleY = source.height / crop.layoutParams.height.toFloat()
        // The clamps keep the cut inside the bitmap and at least 1 px wide and high.
        val left = (cut[0] * scaleX).toInt().coerceIn(0, source.width - 1)
        val top = (cut[1] * scaleY).toInt().coerceIn(0, source.height - 1)
        val right = (cut[2] * scaleX).toInt().coerceIn(left + 1, source.width)
        val bottom = (cut[3] * scaleY).toInt().coerceIn(top + 1, source.height)
        // The result replaces the base image through the same target used for loading.
        val result = Bitmap.createBitmap(source, left, top, right - left, bottom - top)
        CompilerActCropTarget(this).onResourceReady(result, null)
        endCrop()
    }

    /**
     * Closes cropping after a cancel or a completed crop.
     */
    private fun endCrop() {
        val binding = binding!!
        binding.customViewCrop.visibility = View.GONE
        // Both bitmaps are dropped, so the next crop starts from the current frame again.
        cropSource = null
        cropBitmap = null
        dismissPanel(binding.includeCropMenu.root, CropMenuDismissListener())
    }

    /**
     * 合成：每一帧画上在这一帧显示的贴图（按叠放顺序），静图存为 PNG，GIF 按原帧间隔编码，
     * 文件写好后在主线程交给 done
     */
    private fun compose(done: (File) -> Unit) {
        // Without frames there is nothing to draw, and the callback never runs.
        if (frameBitmaps.isEmpty()) return
        val layout = binding!!.stickerLayout
        // Child order is the stacking order, so each frame draws its stickers from bottom to top.
        val stickers = (0 until layout.childCount).map { layout.getChildAt(it) as StickerView }
        val results = ArrayList<Bitmap>()
        frameBitmaps.forEachIndexed { index, frame ->
            val entity = SynthesisStickerEntity()
            entity.bgBmp = frame
            // Frame numbers start at 1, so list index 0 asks isShownInFrame(1).
            entity.synthesisLayerStickerList = stickers.filter { it.isShownInFrame(index + 1) }
            // The layout is set to each frame and its visible stickers in turn and read back with
            // getBitmap, all on the main thread.
            layout.setBaseImageAndStickers(entity.bgBmp!!, entity.synthesisLayerStickerList!!.toMutableList())
            results.add(layout.getBitmap())
        }
        // Puts back the first frame with all stickers, so the editor looks as it did before.
        layout.setBaseImageAndStickers(frameBitmaps[0], stickers.toMutableList())
        // The GIF flag and delay are read here, on the main thread, before the work moves to the
        // pool.
        val gif = gifDrawable != null
        val delay = frameDelay()
        // Output location for still images.
        val dir = File(cacheDir, "compiler")
        // Only encoding and file writing run in the pool.
        threadPool.execute {
            val file = if (gif) {
                // Encodes all rendered frames with the frameDelay spacing.
                File(GifHelper().generateGIF(results, delay))
            } else {
                // Creates the cache folder before the first PNG is written.
                dir.mkdirs()
                // For a still image, only results[0] is written: a PNG named by timestamp, at
                // quality 100, in cache/compiler.
                File(dir, "${System.currentTimeMillis()}.png").also { png ->
                    FileOutputStream(png).use { results[0].compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            // The callback runs on the main thread.
            runOnUiThread { done(file) }
        }
    }

    /**
     * Passes the path and detected MIME type to ImageUtils.saveContentImage, then shows a success
     * toast.
     */
    private fun saveToAlbum(file: File) {
        ImageUtils.saveContentImage(this, file.path, ImageUtils.getMimeType(file))
        ToastUtils.show("保存成功")
    }

    /**
     * The title, description and link are fixed; only the image path changes.
     */
    private fun share(file: File) {
        shareChartDialog.setShareInfo(
            "快来跟我们一起斗图",
            "这里有海量搞笑、娱乐等斗图资源",
            "http://share.example/",
            file.path
        )
        // Shown through the activity's fragment manager.
        shareChartDialog.show(supportFragmentManager)
    }

    /**
     * Slides a panel up into place.
     */
    private fun showPanel(panel: View, listener: AnimatorListenerAdapter) {
        panel.visibility = View.VISIBLE
        // The panel starts a third of the screen height below its place, for example 640 px on a
        // 1920 px screen, and slides up over ANIM_MS.
        panel.translationY = resources.displayMetrics.heightPixels / 3f
        panel.animate().translationY(0f).setDuration(ANIM_MS).setListener(listener).start()
    }

    /**
     * Slides a panel down out of view.
     */
    private fun dismissPanel(panel: View, listener: AnimatorListenerAdapter) {
        // Moves the panel a full screen height down; its visibility is not changed here.
        panel.animate().translationY(resources.displayMetrics.heightPixels.toFloat()).setDuration(ANIM_MS)
            .setListener(listener).start()
    }

    /**
     * Gives a button a short press effect.
     */
    private fun pulse(view: View, listener: AnimatorListenerAdapter) {
        // The view starts at 80 % size and grows back to full size.
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        view.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_MS).setListener(listener).start()
    }

    /**
     * Maps a condition to VISIBLE or GONE for the panel toggles.
     */
    private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * Stops the range loop and the GIF before the activity is destroyed.
     */
    override fun onDestroy() {
        binding?.viewGif?.removeCallbacks(playSelected)
        gifDrawable?.stop()
        super.onDestroy()
    }

    /**
     * Shared timings, colour targets and default text.
     */
    companion object {
        /**
         * Duration of every panel, fade and pulse animation in this screen.
         */
        private const val ANIM_MS = 200L
        private const val TARGET_TEXT = 0
        private const val TARGET_STROKE = 1
        private const val TARGET_SHADOW = 2
        private const val TARGET_BACKGROUND = 3
        /**
         * Placeholder text that showTextMenu shows as an empty field.
         */
        private const val DEFAULT_TEXT = "请输入文字"

        /** 文字、描边、阴影、背景的可选颜色 */
        private val COLORS = listOf(
            "#FFFFFF", "#000000", "#FA7268", "#FFD54F", "#5FC1C7", "#4FC3F7", "#81C784", "#BA68C8", "#FF8A65", "#7B7B7B"
        )
    }
}
