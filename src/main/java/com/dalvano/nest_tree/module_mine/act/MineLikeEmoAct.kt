/*
 * Shows the signed-in user's favourite images in a three-column grid under a collapsing header
 * with their avatar, nickname and a cover taken from the first favourite. Paging is driven by the
 * `refreshing` flag and `nextPage`: `initData`, `onResume` and `onRefresh` request page 1, while
 * `onLoadMore` requests the following page. Both list pages and string status codes are handled in
 * `showResult`. For an item action, `callBackListener` must run first, because it stores the
 * `detail` and `collectView` that `callBackClickListener` and the string results later read and
 * update.
 */
package com.dalvano.nest_tree.module_mine.act

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.dialog.AddPackDialog
import com.dalvano.nest_tree.common.dialog.ShareChartDialog
import com.dalvano.nest_tree.common.impl.PreviewImpl
import com.dalvano.nest_tree.common.p.PreviewPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.Detail
import com.dalvano.nest_tree.common_entiy.chart.ItemCollectEntity
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AppBarStateChangeListener
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.CollectListAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActMineLikeEmoBinding
import com.dalvano.nest_tree.module_mine.dialog.OtherPackLocakDialog
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.dalvano.picture_viewer.widget.photoview.viewer.PhotoViewer
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File

@Route(path = "/mine/MineLikeEmoAct")
class MineLikeEmoAct : AppActivity<ActMineLikeEmoBinding, MinePresenter>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, IMineView, PreviewImpl,
    CollectListAdapter.PreviewPictureClickListener {

    /**
     * Rounds the corners by 8 px and is used only for the header cover. Because it is lazy, it is
     * built the first time `showResult` loads a cover.
     */
    private val roundOptions: RequestOptions by lazy {
        RequestOptions()
        .transform(RoundedCorners(8))
    }
    /**
     * Holds the image of the first favourite on the first non-empty page 1. The share button uses
     * it as the thumbnail, so it stays empty until a cover has loaded.
     */
    var coverUrl: String = ""

    var remark: String = ""

    /**
     * Starts at 0, so the first refresh turns it into 1 through `nextPage`. Each call to
     * `nextPage` changes it, so call `nextPage` only once per request.
     */
    private var page: Int = 0

    /**
     * 是否在刷新
     */
    private var refreshing: Boolean = false

    /**
     * 封面是否加载
     */
    private var coverLoaded: Boolean = false

    /**
     * 获取下一页
     * @return Int
     */
    fun nextPage(): Int {
        // Example: a refresh gives 1, two load-mores then give 2 and 3, and a later refresh resets
        // it to 1 whatever page was reached.
        if (!refreshing) {
            page += 1
        } else {
            page = 1
        }
        return page
    }

    /**
     * 图片的收藏、下载与详情
     */
    private val previewPresenter = PreviewPresenter()

    private val photoViewer: PhotoViewer by lazy { PhotoViewer.with(this) }
    /**
     * The adapter receives the shared viewer and this activity as its listener. `callBackListener`
     * and `callBackClickListener` arrive through that listener.
     */
    private val collectAdapter: CollectListAdapter by lazy {
        CollectListAdapter(
            photoViewer,
            this
        )
    }

    /**
     * 用户基本信息
     */
    var loginBean: LoginBean? = null

    /**
     * 当前操作的图片
     */
    private lateinit var detail: Detail

    /**
     * 收藏按钮对象
     */
    private lateinit var collectView: AppCompatTextView

    /**
     * 分享对话框
     */
    private val shareChartDialog: ShareChartDialog by lazy { ShareChartDialog() }

    override fun getLayoutId(): Int = R.layout.act_mine_like_emo

    /**
     * 图包操作类对话框
     */
    private val otherPackLockDialog: OtherPackLocakDialog by lazy { OtherPackLocakDialog() }


    /**
     * Item types are 0 for collect or uncollect, 1 for download, 2 for share, 3 to open the make
     * screen and 4 to add to a pack. Every type except 2 reads `detail`, which is `lateinit`, so
     * `callBackListener` must already have stored it.
     */
    override fun callBackClickListener(itemType: Int, contentView: View, details: Detail
    ) {
        when (itemType) {
            0 -> {
                // Types 0, 3 and 4 send a user without an access token to the login screen and
                // stop there. Download and share run without this check.
                if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
                    NAV.navigate("/login/LoginAct")
                    return
                }
                // Kept so that `showResult` can swap this view's drawable once the collect or
                // cancel result arrives.
                collectView = contentView.findViewById(R.id.tvCollect)
                // A stored `collect` of 1 means the item is already collected, so the favourite is
                // removed by its `collect_id`. Any other value adds a favourite by id and type.
                // `showResult` later sets the field to 1 or 2.
                if (detail.collect != 1) {
                    previewPresenter.collect(detail.id, details.type)
                } else {
                    previewPresenter.cancelCollect(detail.collect_id)
                }
            }
            1 -> {
                // Only asks the server. The file itself is fetched when the "download_success"
                // result reaches `showResult`.
                previewPresenter.download(detail.id, details.type)
            }
            2 -> {
                // Only the image URL is passed. The text fields stay empty.
                shareChartDialog.setShareInfo("", "", "", details.original_url)
                shareChartDialog.show(supportFragmentManager)

            }
            3 -> {
                if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
                    NAV.navigate("/login/LoginAct")
                    return
                }
                // Built from the stored detail's id, an empty string and `original_url` in the
                // last four slots. It is passed to the make screen under the key
                // "chart_template_make_image".
                val data = TemplateData(
                    detail.id, "",
                    detail.original_url,
                    detail.original_url,
                    detail.original_url,
                    detail.original_url

                )
                val bundle = Bundle()
                bundle.putParcelable(
                    "chart_template_make_image",
                    data
                )
                NAV.navigate("/make/CompilerAct", bundle)
            }
            4 -> {
                if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
                    NAV.navigate("/login/LoginAct")
                    return
                }
                val dialog = AddPackDialog()
                // `original_url` must be non-null here, or `!!` throws. `loadMinePacks` runs after
                // the dialog has been shown.
                dialog.setTargetInfo(imageUrl = detail.original_url!!, detail.id.toString(),
                    details.type
                )
                dialog.show(supportFragmentManager)
                dialog.loadMinePacks()
            }
        }
    }

    /**
     * Only type 0 replaces `collectView`. `detail` is replaced for every type and then fetched
     * again with the token so its fields are current.
     */
    override fun callBackListener(itemType: Int, contentView: View, details: Detail) {
        if (itemType == 0) {
            collectView = contentView.findViewById(R.id.tvCollect)
        }
        detail = details
        previewPresenter.fetchDetailWithToken(detail.id, detail.type)

    }

    /**
     * The avatar is centre-cropped and then circle-cropped. Setting `refreshing` first makes
     * `nextPage` return 1.
     */
    override fun initData() {
        loginBean = KVUtils.getInstance().getLoginBean()
        if (loginBean != null) {

            GlideApp.with(this).load(loginBean?.headimgurl)
                .transform(MultiTransformation(
                    CenterCrop(),
                    CircleCrop()
                ))
                .into(binding.ivUserAvatar)


            binding.tvNickName.text = loginBean?.username
        }
        refreshing = true
        presenter.loadMineCollectList(nextPage())
    }


    override fun initView() {
        previewPresenter.attachView(this)
        val layoutParams = binding.toolbar.layoutParams
        // The toolbar becomes 44 dp plus the status-bar height, and that same height is used as
        // top padding. This lets it draw under the status bar while its content sits below it.
        layoutParams.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        binding.toolbar.layoutParams = layoutParams
        binding.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.swipeLayout.setOnRefreshListener(this)
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {

                // Pull-to-refresh is allowed only while the header is fully expanded. The centre
                // title appears only when the header is collapsed.
                when (state) {
                    State.EXPANDED -> {
                        //展开状态
                        binding.tvCenterTitle.text = ""
                        binding.swipeLayout.isEnabled = true

                    }
                    State.COLLAPSED -> {
                        //折叠状态
                        binding.tvCenterTitle.text = "我喜欢的表情"
                        binding.swipeLayout.isEnabled = false

                    }
                    else -> {
                        //中间状态
                        binding.tvCenterTitle.text = ""
                        binding.swipeLayout.isEnabled = false
                    }
                }
            }
        })
        // The grid has as many columns as the `number_3` integer resource holds.
        binding.rvMapPackList.layoutManager =
            GridLayoutManager(activity, ResLoaderUtils.getInteger(R.integer.number_3))
        collectAdapter.animationEnable = false
        collectAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding.rvMapPackList.adapter = collectAdapter
        collectAdapter.loadMoreModule.enableLoadMoreEndClick = true
        collectAdapter.loadMoreModule.isAutoLoadMore = false
        binding.swipeLayout.setOnRefreshListener(this)
        collectAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // 10 dp is converted to pixels for both gaps. Because the border is visible, the outer
        // edges get spacing too.
        binding.rvMapPackList.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(activity)
                .horizontalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
                .verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
                .color(ResLoaderUtils.getInteger(R.color.transparent))
                .borderVisible(true)
                .create()
        )

        binding.rvMapPackList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Looks at the first attached child, index 0. A top of 0 or more means the list is
                // scrolled to its start, and only then is pull-to-refresh enabled. This listener
                // and the app-bar listener both write `isEnabled`, so whichever runs last wins.
                if (recyclerView.childCount > 0) {
                    val firstVisibleItemPosition = 0
                    val itemView =
                        recyclerView.getChildAt(firstVisibleItemPosition)
                    val itemTop = itemView?.top ?: 0
                    val isTop = itemTop >= 0
                    binding.swipeLayout.isEnabled = isTop
                }
            }
        })
        collectAdapter.bindRecyclerView(binding.rvMapPackList)
        collectAdapter.setPreviewPictureClickListener(this)


        binding.btnBack.setOnClickListener {
            /**
             * 返回按钮
             */
            ActivityManager.finishCurrentActivity()
        }
        binding.ivMore.setOnClickListener {
            /**
             * 更多按钮
             */
            otherPackLockDialog.setMode(1)
            otherPackLockDialog.show(supportFragmentManager)
        }
        binding.ivManagerPack.setOnClickListener {
            /**
             * 管理按钮
             */
            openActivity(CollectMapPackManagerAct::class.java)
        }
        // Shares a web link to WeChat with a fixed title, the cover as thumbnail and the user name
        // as description. The outcome is shown through `shareListener`.
        binding.btnShare.setOnClickListener {
            /**
             * 分享按钮
             */
            val web = UMWeb("http://share.example")
            web.title = "分享图包：我喜欢的表情"
            web.setThumb(UMImage(this, coverUrl))
            web.description = "by:${loginBean?.username}"
            ShareAction(ActivityManager.getTopActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share()
        }
    }

    /**
     * Detaches the preview presenter and releases the photo viewer that were set up for this
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        previewPresenter.detachView()
        photoViewer.release()
    }


    override fun createPresenter(): MinePresenter = MinePresenter()
    override fun getTitleBarId(): Int = 0

    /**
     * Clearing `refreshing` makes `nextPage` move on from the current page instead of resetting
     * it.
     */
    override fun onLoadMore() {
        refreshing = false
        presenter.loadMineCollectList(nextPage())
    }

    override fun onRefresh() {
        // Load more is turned off while page 1 reloads. showResult turns it back on for any
        // list response.
        collectAdapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        presenter.loadMineCollectList(nextPage())

    }


    /**
     * 每次Resume的时候，获取当前用户收藏内容
     */
    override fun onResume() {
        // Reloads page 1 on every resume, so favourite changes made on other screens show up when
        // the user returns. Load more stays off until the response arrives.
        super.onResume()
        collectAdapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        presenter.loadMineCollectList(nextPage())
    }



    override fun showResult(t: Any) {
        when (t) {
            /**
             * 获取当前用户收藏内容
             */
            is MineCollectListEntity -> {
                // The empty-state layer shows exactly when the server reports 0 favourites.
                binding.flNoData.visibility = if (t.total == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                collectAdapter.loadMoreModule.isEnableLoadMore = true
                binding.swipeLayout.isRefreshing = false
                // The first non-empty page 1 fills the list and sets the cover. Later page-1
                // responses replace the items but keep the cover. A page 1 with a total of 0
                // leaves the adapter's items as they were.
                if (t.current_page == 1) {
                    if (!coverLoaded) {
                        if (t.total != 0) {
                            /**
                             * 第一页，只获取一次封面
                             */
                            coverLoaded = true
                            collectAdapter.setList(t.data)
                            // `coverLoaded` keeps the cover and share thumbnail fixed to this
                            // first result, even across later refreshes.
                            coverUrl = t.data[0].image

                            GlideApp.with(this).load(t.data[0].image).apply(roundOptions)
                                .into(binding.ivMapPackCover)
                        }

                    } else {
                        if (t.total != 0) {
                            collectAdapter.setNewInstance(t.data as MutableList<ItemCollectEntity>)
                        }
                    }
                } else {
                    // Any page after the first is appended.
                    collectAdapter.addData(t.data)
                }
                // The boolean passed to `loadMoreEnd` chooses whether the end view is hidden. With
                // total 7 and to 7, it ends visibly and then hides. With total 25 and to 20, it
                // completes so another page can load. With total 25 and to 25, it completes and
                // then ends hidden.
                if (t.total < 10) {
                    collectAdapter.loadMoreModule.loadMoreEnd(false)
                    if (t.total == t.to) {
                        collectAdapter.loadMoreModule.loadMoreEnd(true)
                    }

                } else {
                    collectAdapter.loadMoreModule.loadMoreComplete()
                    if (t.total == t.to) {
                        collectAdapter.loadMoreModule.loadMoreEnd(true)
                    }

                }
            }
            /**
             * 收藏、取消收藏与下载的结果
             */
            is String -> {
                // These status codes come from the preview presenter's collect, cancel and
                // download calls, for the `detail` stored last.
                when (t) {
                    "collect_success" -> {
                        // Setting 1 here and 2 on cancel keeps the `!= 1` check in
                        // `callBackClickListener` in step with the icon.
                        detail.collect = 1
                        AssignmentViewUtils.setCompoundDrawable(
                            collectView,
                            ContextCompat.getDrawable(this, R.mipmap.ic_preview_bottom_collect_yes),
                            1
                        )
                        // Fetches the detail again with type 2, not the item's own type.
                        previewPresenter.fetchDetailWithToken(detail.id, 2)
                        ToastUtils.show("收藏成功")
                    }
                    "cancel_collect_success" -> {
                        detail.collect = 2
                        AssignmentViewUtils.setCompoundDrawable(
                            collectView,
                            ContextCompat.getDrawable(this, R.mipmap.ic_preview_bottom_collect_no),
                            1
                        )
                        previewPresenter.fetchDetailWithToken(detail.id, 2)
                        ToastUtils.show("已取消收藏")
                    }
                    "download_success" -> {
                        // Glide loads the original image as a file. Only its bounds are decoded,
                        // without pixel memory, to read the MIME type. A type containing "gif"
                        // sets the flag passed to `downFile`.
                        val request =
                            GlideApp.with(this).asFile()
                        request.load(detail.original_url).into(
                            object :
                                CustomTarget<File>() {

                                override fun onStart() {
                                    super.onStart()
                                }

                                override fun onStop() {
                                    super.onStop()
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onResourceReady(
                                    resource: File,
                                    transition: Transition<in File>?
                                ) {
                                    val path = resource.path
                                    //创建Options对象
                                    val opts = BitmapFactory.Options()
                                    opts.inJustDecodeBounds = true
                                    BitmapFactory.decodeFile(path, opts)
                                    //判断图片类型
                                    val result =
                                        opts.outMimeType?.contains("gif") == true

                                    previewPresenter.downFile(detail.original_url!!, 0, result)

                                }
                            }
                        )
                    }
                }
            }


        }
    }

    /**
     * Turns each share outcome into a toast. On error, the fixed error-code prefix is removed from
     * the message before it is shown.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.show("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.show(t.message?.replace("错误码：2008 错误信息：", ""))

        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.show("取消分享")
        }
    }

}
