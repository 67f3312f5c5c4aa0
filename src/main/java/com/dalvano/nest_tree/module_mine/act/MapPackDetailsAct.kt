/*
 * Shows one image pack's details screen: a header with cover, title, owner name and avatar,
 * collect and share actions, and a paged image grid below it. initData, onResume, pull-to-refresh
 * and load-more all call presenter.loadMapPackDetails with a page number from nextPageIndex, and
 * the presenter answers through showResult, which branches on the result's type. A details result
 * fills mapPackDetailsEntity and pageInfo, which the click handlers, the settings dialog and the
 * app bar listener read later, so those paths expect at least one details result to have arrived.
 * Pictures chosen in the picture selector come back in onActivityResult, where they either replace
 * the cover preview and are compressed on a pool thread, or are uploaded as new pack images.
 * Whether the viewer owns the pack is worked out by comparing user ids, and that choice switches
 * the icons, the title bar's right action and the grid's mode.
 */
package com.dalvano.nest_tree.module_mine.act

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import track.agent.event.click.hook.ClickStat
import track.title.hook.TitleBarHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.common_entiy.chart.CollectEntity
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.MapPackDetailsEntity
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AppBarStateChangeListener
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.MapPackListAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActMapPackDetailsBinding
import com.dalvano.nest_tree.module_mine.dialog.MapPackSetDialog
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorExternalUtils
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File

import kotlin.properties.Delegates

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Registered under this route path, so other screens open it by that string; the caller must put
 * an int under "map_pack_id", which initData reads.
 */
@Route(path = "/mine/MapPackDetailsAct")
class MapPackDetailsAct : AppActivity<ActMapPackDetailsBinding, MinePresenter>(), IMineView,
    ChooseCameraDialog.OnCameraDialogClickListener, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, MapPackSetDialog.CallBackListener {
    /**
     * Pack id taken from the launching intent; the notNull delegate throws IllegalStateException
     * if it is read before initData assigns it.
     */
    private var mapPackId: Int by Delegates.notNull()
    /**
     * Logged-in user read once in initData; when null, isCurrentUser keeps its last value (false
     * at first).
     */
    private var loginBean: LoginBean? = null
    /**
     * Latest details result; lateinit, so any read before the first MapPackDetailsEntity arrives
     * in showResult throws.
     */
    private lateinit var mapPackDetailsEntity: MapPackDetailsEntity

    /**
     * Despite its name, this flag picks the page: true makes nextPageIndex return 1, false makes
     * it return the next page after pageIndex.
     */
    private var isRequesting = false
    /**
     * Page number sent with the latest details request; nextPageIndex is the only place that
     * writes it.
     */
    private var pageIndex = 0

    private var hasPendingState =false
    /**
     * Same object as mapPackDetailsEntity.pageage; the collect handlers change collect and
     * collection_id on it in place.
     */
    private var pageInfo: Pageage? = null

    private val bottomDialog: ChooseCameraDialog by lazy(MapPackDetailsActBottomDialogClosure)

    /**
     * True only when the logged-in user's id equals the pack's user_id; it decides owner icons,
     * the "more" action and the leading null grid entry.
     */
    private var isCurrentUser: Boolean = false

    private var selectedPaths: java.util.ArrayList<String> = arrayListOf()
    /**
     * Real path of the last picked media; compressImage reads it on a pool thread.
     */
    private var picturePath: String = ""
    private var compressPath: String = ""
    private var mimeType = ""
    /**
     * Shared pool from ThreadManager, used by compressPictureAsync so that Luban compression runs
     * off the main thread.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * Backing list for page 1 of the grid; it may hold null entries because owners get a null
     * entry at index 0.
     */
    private var imgItems = mutableListOf<ImgItem?>()
    /**
     * Files gathered for one upload; cleared at the start of every third-request-code result.
     */
    private var selectedFiles = mutableListOf<File>()

    private val roundOptions: RequestOptions by lazy(MapPackDetailsActRoundOptionsClosure)
    /**
     * Wait dialog shown in initData and dismissed at the top of showResult, whatever type the
     * result has.
     */
    private val loadingDialog: BaseDialog by lazy {
        WaitDialog.Builder(this)
            .setMessageText("加载中...")
            .create()
    }

    private val mapPackListAdapter: MapPackListAdapter by lazy(MapPackDetailsActMapPackListAdapterClosure)

    private val mapPackSetDialog: MapPackSetDialog by lazy(MapPackDetailsActMapPackSetDialogClosure)

    private val shareListener: UMShareListener = MapPackDetailsActShareListenerClosure()

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_map_pack_details
    }

    override fun getFooterLayoutId(): Int {
        return 0
    }

    /**
     * Starts the first load: shows the wait dialog, caches the login, reads the pack id and, with
     * isRequesting set to true, requests page 1.
     */
    override fun initData() {
        loadingDialog.show()
        loginBean = AppGlobal.SlipcaseGlobal().getLoginBean()
        mapPackId = getIntValue("map_pack_id")
        isRequesting = true
        presenter.loadMapPackDetails(nextPageIndex(), mapPackId)
    }

    override fun initView() {
        // The toolbar height is 44dp plus the status bar height; at density 3 with a 72px status
        // bar that gives 132 + 72 = 204px.
        binding.toolbar.layoutParams =
            binding.toolbar.layoutParams.apply {
                height = ConvertUtils.dp2px(44F) + ImmersionBar.getStatusBarHeight(this@MapPackDetailsAct)
            }
        // The top padding equals the status bar height, so toolbar content sits below the status
        // bar while the background fills the space behind it.
        binding.toolbar.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this@MapPackDetailsAct), 0, 0
        );
        binding.apply {
            swipeLayout.setOnRefreshListener(this@MapPackDetailsAct)

            //初始化 recyclerview
            rvMapPackList.layoutManager = GridLayoutManager(
                activity,
                ResLoaderUtils.getInteger(R.integer.number_3)
            )
            rvMapPackList.adapter = mapPackListAdapter
            mapPackListAdapter.animationEnable = false
            // Load-more setup: it triggers by itself near the list end, and it still fires when
            // the first page does not fill the screen, calling onLoadMore each time.
            mapPackListAdapter.loadMoreModule?.apply {
                loadMoreView = CustomLoadMoreView()
                isAutoLoadMore = true
                isEnableLoadMoreIfNotFullPage = true
                setOnLoadMoreListener(this@MapPackDetailsAct)
            }
            (rvMapPackList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The integer from R.integer.number_10 is treated as dp for both gaps, so a value of
            // 10 at density 3 gives 30px; the visible border also adds spacing around the outer
            // edge.
            rvMapPackList.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(activity)
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_10)
                                .toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_10)
                                .toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getColor(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )

            // Pull-to-refresh is allowed only when the app bar is fully expanded, so a swipe
            // inside the collapsed list scrolls instead of refreshing.
            appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                    when (state) {
                        State.EXPANDED -> {
                            titleBar.setTitle("公开图包")
                            binding.swipeLayout.isEnabled = true
                        }
                        State.COLLAPSED -> {
                            // Reads the lateinit entity, so this branch depends on a details
                            // result having loaded before the bar can collapse.
                            titleBar.setTitle(mapPackDetailsEntity.pageage!!.title)
                            binding.swipeLayout.isEnabled = false
                        }
                        else -> {
                            titleBar.setTitle("公开图包")
                            binding.swipeLayout.isEnabled = false
                        }
                    }
                }
            })
            titleBar.setOnTitleBarListener(this@MapPackDetailsAct)
            bottomDialog.setOnCameraDialogListener(this@MapPackDetailsAct)
            setOnClickListeners(
                ivMapPackCover,
                tvCollect,
                ivDeleteOrCollect,
                tvShare
            )
        }
    }
    /**
     * Opens the pack settings dialog and fills it: "open" is shown as on when pageage.type is 1,
     * which matches onOpenChanged sending 1 for open and 2 for private.
     */
    override fun onRightClick(titleBar: TitleBar) {
        TitleBarHelper.bind(this,titleBar)
        mapPackSetDialog.show(supportFragmentManager)
        mapPackSetDialog.setTitle("图包：${mapPackDetailsEntity.pageage!!.title}")
        mapPackSetDialog.setOpen(mapPackDetailsEntity.pageage!!.type==1)
        mapPackSetDialog.setMapPackInfo(mapPackDetailsEntity.pageage)
        // Registering this activity lets the dialog report back through onOpenChanged and
        // onDelete.
        mapPackSetDialog.setCallBackListener(this)
    }

    /**
     * Single callback for every presenter result; the branch is chosen by runtime type: a details
     * entity, a status string, or a CollectEntity from a successful collect.
     */
    override fun showResult(data: Any) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        when (data) {
            is MapPackDetailsEntity -> {
                binding.swipeLayout.isRefreshing = false
                // onRefresh turns load-more off; it is turned back on here once a page arrives, so
                // a refresh and a load-more do not run at the same time.
                mapPackListAdapter.loadMoreModule.isEnableLoadMore = true
                mapPackDetailsEntity = data
                pageInfo = mapPackDetailsEntity.pageage
                mapPackListAdapter.setPageBean(mapPackDetailsEntity.pageage!!)

                // Ownership is only recomputed when someone is logged in; with no login it stays
                // at its earlier value.
                if (loginBean != null) {
                    isCurrentUser = loginBean?.user_id == pageInfo?.user_id
                }
                mapPackListAdapter.setLibraryMode(isCurrentUser)

                // Builds the count header in two styled spans, a label at 18 and the count at 12;
                // a total of 7 renders as the label followed by " (7个)".
                SpannableStringUtils.with(binding.tvTitleNums)
                    .append("全部表情")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_18))
                    .setFontSize(18, true)
                    .append(" (${mapPackDetailsEntity.img!!.total}个)")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_d2))
                    .setFontSize(12, true)
                    .create()
                // Collect state drives both views: collect == 1 selects the grey color and
                // ic_map_pack_collect, and any other value selects the normal text color and
                // ic_map_pack_collect_select.
                binding.tvCollect.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (pageInfo!!.collect == 1) R.color.common_color_D2D2D2 else R.color.common_text_color
                    )
                )
                AssignmentViewUtils.setCompoundDrawable(
                    binding.tvCollect, ContextCompat.getDrawable(
                        this,
                        if (pageInfo!!.collect == 1) R.mipmap.ic_map_pack_collect else R.mipmap.ic_map_pack_collect_select
                    ), 0
                )
                // The same button shows a delete icon for the owner and a manage icon for others;
                // either way a click opens MapPackManagerAct.
                binding.ivDeleteOrCollect.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        if (isCurrentUser) {
                            R.mipmap.ic_add_emoj_delete
                        } else {
                            R.mipmap.ic_map_pack_emo_collect_manager
                        }
                    )
                )
                // Only the owner gets the right-hand icon and text; for others both are set to
                // null.
                binding.titleBar.rightIcon =
                    if (isCurrentUser) {
                        ContextCompat.getDrawable(this, R.mipmap.ic_map_pack_more)
                    } else null
                binding.titleBar.setRightTitle(if (isCurrentUser) "更多" else null)
                binding.tvMapPackTitle.text = mapPackDetailsEntity.pageage!!.title
                binding.tvNickName.text = mapPackDetailsEntity.pageage!!.username
                // The cover is center-cropped and given 8px rounded corners on top of the shared
                // roundOptions.
                GlideApp.with(activity)
                    .load(
                        mapPackDetailsEntity.pageage!!.cover
                    )
                    .apply(
                        roundOptions.transform(
                            CenterCrop(),
                            RoundedCorners(8)
                        )
                    )//CenterCrop() 将图片尺寸裁剪到适合显示的尺寸
                    .into(
                        binding.ivMapPackCover
                    )
                GlideApp.with(this)
                    .load(mapPackDetailsEntity.pageage!!.headimgurl)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            CircleCrop()
                        )
                    )
                    .into(
                        binding.ivUserAvatar
                    )
                // Page 1 rebuilds the grid from scratch, and later pages are appended;
                // current_page comes from the server, not from pageIndex.
                if (mapPackDetailsEntity.img!!.current_page==1) {
                    if (mapPackDetailsEntity.img!!.total==0) {
                        // For an empty pack the owner still gets the single null entry, while
                        // other viewers get an empty list.
                        imgItems.clear()
                        if (isCurrentUser) {
                            imgItems.add(null)
                        }
                        mapPackListAdapter.setNewInstance(
                            imgItems
                        )
                    } else {//不空
                        // A non-empty first page is again rebuilt as an optional leading null
                        // followed by the server items.
                        imgItems.clear()
                        if (isCurrentUser) {
                            imgItems.add(null)
                        }
                        mapPackDetailsEntity.img!!.data?.run { imgItems.addAll(this) }
                        mapPackListAdapter.setList(
                            imgItems
                        )
                    }
                } else {
                    // Later pages go straight into the adapter through addData, so imgItems keeps
                    // only what page 1 held.
                    mapPackDetailsEntity.img!!.data?.run { mapPackListAdapter.addData(this) }
                }

                // End-of-list handling keyed on the total: with fewer than 20 images the list is
                // marked ended at once, and when `to` (last loaded index) equals total the end is
                // marked again with true.
                if (mapPackDetailsEntity.img!!.total < 20) {
                    mapPackListAdapter.loadMoreModule?.apply {
                        loadMoreEnd()
                        if (mapPackDetailsEntity.img!!.total == mapPackDetailsEntity.img!!.to) {
                            loadMoreEnd(true)
                        }
                    }
                } else {
                    // With 20 or more images each page completes normally until `to` reaches
                    // total; for total 45, pages ending at 20 and 40 complete, and the page ending
                    // at 45 marks the end with true.
                    mapPackListAdapter.loadMoreModule.loadMoreComplete()
                    if (mapPackDetailsEntity.img!!.total == mapPackDetailsEntity.img!!.to) {
                        mapPackListAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            is String -> {
                // The "success" status string closes this screen; the other known status string
                // reverts the collect state to 0 and repaints the collect button.
                if (data=="success"){
                    finish()
                }else if (data=="cancel_collect_map_pack_success"){
                    ToastUtils.show("取消收藏")
                    pageInfo!!.collect = 0
                    binding.tvCollect.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (pageInfo!!.collect == 1) R.color.common_color_D2D2D2 else R.color.common_text_color
                        )
                    )
                    AssignmentViewUtils.setCompoundDrawable(
                        binding.tvCollect, ContextCompat.getDrawable(
                            this,
                            if (pageInfo!!.collect == 1) R.mipmap.ic_map_pack_collect else R.mipmap.ic_map_pack_collect_select
                        ), 0
                    )
                }
            }
            is CollectEntity -> {
                ToastUtils.show("已收藏")
                // Storing collection_id here is needed, because a later uncollect click sends this
                // id rather than the pack id.
                pageInfo!!.collect = 1
                pageInfo!!.collection_id = data.collectionId

                binding.tvCollect.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (pageInfo!!.collect == 1) R.color.common_color_D2D2D2 else R.color.common_text_color
                    )
                )
                AssignmentViewUtils.setCompoundDrawable(
                    binding.tvCollect, ContextCompat.getDrawable(
                        this,
                        if (pageInfo!!.collect == 1) R.mipmap.ic_map_pack_collect else R.mipmap.ic_map_pack_collect_select
                    ), 0
                )
            }
        }
    }

    /**
     * A refresh resets to page 1 through isRequesting = true and disables load-more until
     * showResult re-enables it.
     */
    override fun onRefresh() {
        mapPackListAdapter.loadMoreModule.isEnableLoadMore = false
        isRequesting = true
        presenter.loadMapPackDetails(nextPageIndex(), mapPackId)
    }

    /**
     * Setting isRequesting to false makes nextPageIndex return pageIndex + 1; after page 1, calls
     * give 2, 3 and so on.
     */
    override fun onLoadMore() {
        isRequesting = false
        presenter.loadMapPackDetails(nextPageIndex(), mapPackId)
    }

    private fun isPathValid(path: String?) = !TextUtils.isEmpty(path)
    /**
     * Compresses picturePath into a fresh directory; ignoreBy(100) leaves files under 100 KB
     * uncompressed, and the filter skips empty paths.
     */
    private fun compressImage(act: MapPackDetailsAct) {
        Luban.with(act)
            .load(picturePath)
            .ignoreBy(100)
            .setTargetDir(createPictureFilePath())
            .filter { path ->
                isPathValid(path)
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {}

                // Only failures are reported to the user, as a toast.
                override fun onError(e: Throwable) {
                    ToastUtils.show("图片压缩失败，请重试")
                }
            })
            .launch()
    }

    /**
     * Each call names a new folder with the current time in millis, for example
     * "chart_info_picture12345" under the app's external pictures path; the path is returned
     * whether or not mkdirs created it.
     */
    private fun createPictureFilePath(): String {
        val path = File( PathUtils.getExternalAppPicturesPath(), "chart_info_picture" + System.currentTimeMillis() );
        if( path.mkdirs() ){
            return path.path;
        }
        return path.path;
    }

    /**
     * Runs compressImage on the thread pool with picturePath as it is now, so picturePath must be
     * set before this call.
     */
    fun compressPictureAsync() {
        threadPool.execute(Runnable {
            compressImage(this)
        })
    }

    // 刷新时回到第一页，否则页码加一
    fun nextPageIndex(): Int {
        // Worked order: initData with isRequesting true gives 1; a load-more sets it to false and
        // gives 2, then 3; onResume or a refresh sets it to true and resets to 1.
        var index = 1
        if (!isRequesting) {
            index = 1 + pageIndex
        }
        pageIndex = index
        return index
    }

    /**
     * When a preview screen returns, scrolls to its reported position (1 if missing) and fits the
     * shared-element exit callback to that cell's image view.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        val mTmpReenterState = data!!.getIntExtra(
            "preview_position", 1
        )
        binding.rvMapPackList.smoothScrollToPosition(mTmpReenterState)
        // If the cell at that position is not bound yet, it returns without setting the callback.
        val vItem = mapPackListAdapter.getViewByPosition(
            mTmpReenterState,
            R.id.ivExpression
        ) ?: return
        ActivityCompat.setExitSharedElementCallback(
            this@MapPackDetailsAct,
            MapPackDetailsActOnActivityReenterClosure(vItem, this@MapPackDetailsAct)
        )
    }

    /**
     * Routes picker results by request code: the first two codes come from the camera and album
     * dialog options, and the third code uploads images to the pack.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 结果回调
        val selectList: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().firstRequestCode -> {
                    if (selectList == null || selectList.size == 0) {
                        return
                    }
                    // The loop overwrites picturePath on each item, so with several items only the
                    // last one is previewed and compressed.
                    for (media in selectList) {
                        // 原图地址
                        picturePath = media.realPath
                        if (media.isCompressed) {
                            // 压缩地址
                            compressPath = media.compressPath
                        }

                        //用于获取图片最全的信息
                        val exifInterface =
                            PictureSelectorExternalUtils.getExifInterface(activity, media.compressPath)
                    }
                    // Shows the picked image as the new cover at once, then compresses the same
                    // path in the background.
                    GlideApp.with(activity)
                        .load(picturePath)
                        .apply(roundOptions)
                        .into(binding.ivMapPackCover)
                    compressPictureAsync()

                }
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().secondRequestCode -> {
                    if (selectList == null || selectList.size == 0) {
                        return
                    }
                    for (media in selectList) {
                        // The album branch matches the camera branch, except that it also records
                        // the media's mime type.
                        mimeType = media.mimeType
                        // 原图地址
                        picturePath = media.realPath
                        if (media.isCompressed) {
                            // 压缩地址
                            compressPath = media.compressPath
                        }

                        //用于获取图片最全的信息
                        val exifInterface =
                            PictureSelectorExternalUtils.getExifInterface(activity, media.compressPath)
                    }
                    GlideApp.with(activity)
                        .load(picturePath)
                        .apply(roundOptions)
                        .into(binding.ivMapPackCover)
                    compressPictureAsync()
                }
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().thirdRequestCode -> {
                    // Cleared before the empty check, so a new result never re-uploads files from
                    // an earlier pick.
                    selectedFiles.clear()
                    if (selectList == null || selectList.size == 0) {
                        return
                    }
                    // Prefers the compressed file when the picker produced one, otherwise the real
                    // path.
                    for (media in selectList) {

                        //是否压缩
                        if (media.isCompressed) {
                            selectedFiles.add(File(media.compressPath))
                        } else {
                            selectedFiles.add(File(media.realPath))
                        }
                    }
                    presenter.uploadMapPackList(selectedFiles, mapPackId)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The camera and album options differ only in request code and the final flag, so
     * onActivityResult can tell their results apart.
     */
    override fun onCallBackListener(view: View?) {
        when (view!!.id) {
            R.id.tv_dialog_camera -> {
                PictureSelectorUtils.openImageOrCamera(
                    this@MapPackDetailsAct,
                    null,
                    AppGlobal.SlipcaseGlobal.RequestCodeConfig().firstRequestCode,
                    1,
                    null,
                    true
                )
            }
            R.id.tv_dialog_ablum -> {
                PictureSelectorUtils.openImageOrCamera(
                    this@MapPackDetailsAct,
                    null,
                    AppGlobal.SlipcaseGlobal.RequestCodeConfig().secondRequestCode,
                    1,
                    null,
                    false
                )
            }
        }
    }

    /**
     * Click routing for the header views registered in initView; every click is first passed to
     * ClickStat.
     */
    override fun onClick(view: View?) {
        ClickStat.isClick(this, view)

        binding.apply {
            when (view) {
                binding.ivMapPackCover -> {
                    // The cover opens the mode chooser with the ownership flag and pack info; the
                    // cast assumes this screen is the top activity.
                    val bundle = BundleAction.bundle
                    bundle.apply {
                        //是否我的图包库
                        putBoolean("is_currentuser",isCurrentUser)
                        putParcelable("map_pack_info", pageInfo)
                    }
                    NAV.navigate(
                        ActivityManager.getTopActivity() as MapPackDetailsAct,
                        "/mine/ChooseMapPackModeAct", R.anim.dialog_bottom_popup_in,
                        R.anim.dialog_bottom_popup_out,
                        bundle
                    )
                }
                binding.ivDeleteOrCollect -> {
                    val bundle = BundleAction.bundle
                    bundle.apply {
                        putParcelable("map_pack_info", mapPackDetailsEntity.pageage)
                    }
                    openActivity(MapPackManagerAct::class.java,bundle)
                }
                binding.tvCollect -> {
                    // A null access token counts as logged out: the user is sent to the login
                    // route and nothing is collected.
                    val accessToken = AppGlobal.SlipcaseGlobal().getAccessToken()
                    if (accessToken == null) {
                        ToastUtils.show("亲，您还没有登录")
                        NAV.navigate(
                            ActivityManager.getTopActivity(),
                            "/login/LoginAct",
                            0,
                            0
                        )
                        return
                    }
                    // collect == 0 collects by pack id; any other value uncollects by the stored
                    // collection_id.
                    if (pageInfo!!.collect == 0) {
                        presenter.loadCollect(pageInfo!!.id)
                    } else {
                        presenter.cancelCollectMapPack(pageInfo!!.collection_id)
                    }
                }
                binding.tvShare -> {
                    // Shares a web card titled with the pack title, with the cover as thumbnail
                    // and "by:" plus the owner name as description, to SHARE_MEDIA.WEIXIN, and
                    // results go to shareListener.
                    val web = UMWeb("https://mappack.example/")
                    web.title = "分享图包：${mapPackDetailsEntity.pageage!!.title}"//标题
                    var umImage: UMImage? = null
                    val urlPicture = mapPackDetailsEntity.pageage!!.cover.toString()
                    umImage = UMImage(this@MapPackDetailsAct, urlPicture)
                    web.setThumb(umImage)  //缩略图
                    web.description = "by:" + mapPackDetailsEntity.pageage!!.username //描述
                    ShareAction(ActivityManager.getTopActivity())
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share()
                }
            }
        }
    }



    /**
     * Reloads page 1 every time the screen returns to the foreground, so edits made in the chooser
     * or manager screens show up.
     */
    public override fun onResume() {
        isRequesting = true
        presenter.loadMapPackDetails(nextPageIndex(), mapPackId)
        super.onResume()
    }

    /**
     * Asks for confirmation before changing visibility; on confirm it sends 1 for public or 2 for
     * private, with null and an empty string in the first two arguments.
     */
    override fun onOpenChanged(isOpen: Boolean) {
        MessageDialog.Builder(this)
            .setTitle("")//标题
            .setMessage(if (isOpen) "设为公开他人可查看" else "设为隐私他人无法查看")//消息
            .setConfirm("确认")//确定文本
            .setCancel("取消")//取消文本
            .setAutoDismiss(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    presenter.editMapPackInfo(null, "", if (isOpen) 1 else 2,mapPackId)
                }

                override fun onCancel(dialog: BaseDialog?) {

                }
            })
            .show()
    }

    /**
     * On confirm it asks the presenter to delete this pack; the isOpen argument is not used.
     */
    override fun onDelete(isOpen: Boolean) {
        MessageDialog.Builder(this)
            .setTitle("")//标题
            .setMessage("确定要删除该图包吗？")//消息
            .setConfirm("确认")//确定文本
            .setCancel("取消")//取消文本
            .setAutoDismiss(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    presenter.deleteMapPack(mapPackId,null)
                }

                override fun onCancel(dialog: BaseDialog?) {

                }
            })
            .show()
    }

}
