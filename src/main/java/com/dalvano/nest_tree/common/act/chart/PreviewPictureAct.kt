package com.dalvano.nest_tree.common.act.chart

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.auto.click.view.hook.ClickStat
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.act.chart.ad.PreviewPictureAdapter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.databinding.ActPreviewPictureBinding
import com.dalvano.nest_tree.common.dialog.ShareChartDialog
import com.dalvano.nest_tree.common.impl.PreviewImpl
import com.dalvano.nest_tree.common.p.PreviewPresenter
import com.dalvano.nest_tree.common_entiy.chart.EmoDetailsEntity
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.PreviewPictureGroupPositionEntity
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.xuexiang.xaop.annotation.Permission
import java.io.File

/**
 * Shows the intent's images as horizontal pages that snap one at a time. Each page that settles
 * triggers a detail fetch, and its result comes back through showResult to set the collect button.
 * The collect, download, share and editor buttons all act on the item at currentPosition.
 */
class PreviewPictureAct : AppActivity<ActPreviewPictureBinding, PreviewPresenter>(),
    PreviewImpl, ShareChartDialog.OnShareDialogClickListener {
    companion object {
        /**
         * setPreviewView ignores null, so once a view is stored it can only be replaced by another
         * non-null view.
         */
        private var previewView: View? = null
        fun setPreviewView(view: View?) {
            view?.let {
                previewView = view
            }
        }
    }

    /**
     * 需要预览的图片
     */
    private var imgItems: ArrayList<ImgItem?>? = null

    /**
     * 当前图片的位置
     */
    private var currentPosition = 0

    /**
     *  预览来源
     */
    private var previewType = 0

    /**
     * Read from the "isLibrary" extra and sent to collect and download as 1 when true, otherwise
     * 2.
     */
    private var libraryMode = false

    /**
     * 分组的位置
     */
    private var groupPosition = -1

    /** 适配器  */
    private val previewPictureAdapter: PreviewPictureAdapter by lazy {
        PreviewPictureAdapter(this)
    }
    /**
     * Created and attached in initData; the scroll listener also uses it to find which page has
     * settled.
     */
    private var snapHelper: PagerSnapHelper? = null

    /** 分享对话框  */
    private val shareChartDialog: ShareChartDialog by lazy {
        ShareChartDialog()
    }

    /** 加载对话框  */
    private val loadingDialog: BaseDialog by lazy {
        WaitDialog.Builder(this).setMessageText("加载中...").create()
    }
    /**
     * Set only when showResult receives an EmoDetailsEntity; the collect and editor handlers
     * return early while it is still uninitialized.
     */
    private lateinit var emoDetailsEntity: EmoDetailsEntity

    /**
     * 是否是gif
     */
    private var isGif: Boolean = false
    private lateinit var templateData: TemplateData

    /**
     * 创建分享套图的路径
     */
    private fun createSharePicturePath(
    ): String {
        // The timestamp suffix gives each call a different directory name under the app's external
        // pictures path.
        val shareChartImagePath =
            File(
                PathUtils.getExternalAppPicturesPath(),
                "chart_share_picture${System.currentTimeMillis()}"
            )
        return if (!shareChartImagePath.mkdirs()) shareChartImagePath.path else shareChartImagePath.path
    }


    override fun getStatusBarColor(): Int {
        return getColor(R.color.black)
    }

    /**
     * Presenter callback for every request: it first closes the loading dialog, then branches on
     * the result type.
     */
    override fun showResult(o: Any) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (o is EmoDetailsEntity) {//单张表情详情
            this.emoDetailsEntity = o
            // A collect value of 1 means collected; any other value shows the empty icon.
            binding.ibCollect.setImageResource(if (o.collect == 1) R.mipmap.ic_collect_select else R.mipmap.ic_collect)
        } else if (o is String) {
            if (o == "collect_success") {
                // Updating the cached entity keeps the next collect tap in step with the server,
                // so that tap goes to cancelCollect instead.
                emoDetailsEntity.collect = 1
                binding.ibCollect.setImageResource(R.mipmap.ic_collect_select)
                ToastUtils.show("收藏成功")
            } else if (o == "cancel_collect_success") {
                // The value 2 is the uncollected marker that the collect click path treats as "not
                // 1".
                emoDetailsEntity.collect = 2
                binding.ibCollect.setImageResource(R.mipmap.ic_collect)
                ToastUtils.show("已取消收藏")
            } else if (o == "download_success") {
                // Once the download is confirmed, Glide fetches the current original image as a
                // local file so its format can be checked before downFile is called.
                GlideApp.with(context)
                    .asFile()
                    .load(imgItems!![currentPosition]!!.original_url)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            val path = resource.path
                            val opts = BitmapFactory.Options()
                            // With inJustDecodeBounds, only the header is decoded, so outMimeType
                            // is filled without loading pixels. For example, "image/gif" sets
                            // isGif to true, "image/png" sets it false, and an undecodable file
                            // leaves the mime type null, which also gives false.
                            opts.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(path, opts)
                            val mimeType = opts.outMimeType
                            isGif = mimeType?.contains("gif") == true

                            presenter.downFile(
                                imgItems!![currentPosition]!!.original_url!!,
                                0,
                                isGif
                            )
                        }

                        // No bitmap or drawable is held here, so there is nothing to release.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_preview_picture
    }

    override fun createPresenter(): PreviewPresenter {
        return PreviewPresenter()
    }

    @Permission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Guarded by the storage-permission annotation; the body asks the presenter to register the
     * download, and its "download_success" reply continues in showResult.
     */
    fun download() {
        val imgItem = imgItems!![currentPosition]
        // A null item at the current page sends no request.
        imgItem?.let { presenter.download(it.id, if (libraryMode) 1 else 2) }
    }

    /**
     * 预览来源为1时通过EventBus回传位置（key为4000），
     * 其他情况通过setResult回传位置
     */
    override fun finishAfterTransition() {
        // Source 1 reports back over EventBus with code 4000 and an entity holding the group and
        // page positions. Every other source returns result code 3000 with intent extras.
        if (previewType == 1) {
            val eventMessage =
                EventMessage<Any?>(if (previewType == 1) 4000 else groupPosition)
            eventMessage.data = (
                PreviewPictureGroupPositionEntity(
                    groupPosition, currentPosition, null
                )
            )
            EventBusUtils.post(eventMessage)
        } else {
            val intent = Intent()
            // -1 means no group, so only preview_position is sent.
            if (groupPosition != -1) {
                intent.putExtra("group_position", groupPosition);
            }
            intent.putExtra("preview_position", currentPosition)
            setResult(3000, intent);
        }
        // The result has to be posted or set before the base call, which starts the exit
        // transition and finishes the activity.
        super.finishAfterTransition()
    }

    public override fun initData() {
        // All start-up state comes from intent extras; group_position defaults to -1 when absent.
        previewType = getIntValue("type")
        imgItems = intent.getParcelableArrayListExtra("preview_list")
        currentPosition = getIntValue("preview_position")
        groupPosition = getInt(
            "group_position",
            -1
        )
        libraryMode = getBooleanValue("isLibrary")
        // Fling path: the snap target is decided here, before the scroll settles, so the detail
        // fetch starts early.
        snapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                if (targetPosition == RecyclerView.NO_POSITION) {
                    return targetPosition
                }
                currentPosition = targetPosition
                // For source 0, page 0 is never a landing page. For example, a fling from page 1
                // toward 0 yields 0 from the base class and is changed to 1.
                if (previewType == 0 && currentPosition == 0) {
                    currentPosition = 1
                }
                // Sources 0 and 4 always ask for type 2, while other sources use the item's own
                // type. The same mapping is repeated at the two other fetch calls.
                imgItems?.get(currentPosition)?.let {
                    presenter.fetchDetailWithToken(
                        it.id,
                        if (previewType == 0 || previewType == 4)
                            2 else it.type
                    )
                }
                return currentPosition
            }
        }
        snapHelper!!.attachToRecyclerView(binding.rvPreview)
        // Catches drags that settle without a fling, which never reach findTargetSnapPosition.
        binding.rvPreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper?.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                // Skips pages already fetched by the fling path, so one settle does not fetch
                // twice.
                if (position == RecyclerView.NO_POSITION || position == currentPosition) return
                // Slides back to page 1 without fetching. When it settles there, position equals
                // currentPosition if it was already 1, so no extra fetch happens.
                if (previewType == 0 && position == 0) {
                    recyclerView.smoothScrollToPosition(1)
                    return
                }
                currentPosition = position
                imgItems?.get(currentPosition)?.let {
                    presenter.fetchDetailWithToken(
                        it.id,
                        if (previewType == 0 || previewType == 4)
                            2 else it.type
                    )
                }
            }
        })
        // The scroll position is held until the next layout, so setting it before the data below
        // still lands on the start page.
        binding.rvPreview.scrollToPosition(currentPosition)
        // Set before the data so the adapter binds rows with the right source.
        previewPictureAdapter.sourceType = previewType
        previewPictureAdapter.setNewData(imgItems as MutableList<ImgItem?>?)
        // The opening page is fetched directly, without the page-0 redirect the two scroll paths
        // apply.
        imgItems?.get(currentPosition)?.let {
            presenter.fetchDetailWithToken(
                it.id,
                if (previewType == 0 || previewType == 4)
                    2 else it.type
            )
        }
        // Stays up until the first showResult call dismisses it.
        loadingDialog.show()
    }

    public override fun initView() {

        // The horizontal linear layout plus the PagerSnapHelper give one full image per swipe.
        binding.rvPreview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvPreview.adapter = previewPictureAdapter
        //设置点击事件
        setClickListeners(
            binding.ibCollect,
            binding.ibDownload,
            binding.ibShare,
            binding.ibEditor
        )
    }


    override fun onClick(view: View?) {
        ClickStat.trackClick(this, view)
        if (view == binding.ibCollect) {
            // A null access token is treated as logged out: a toast is shown, the login screen
            // opens from the top activity, and the click stops there.
            if (AppGlobal.SlipcaseGlobal()
                    .getAccessToken() == null
            ) {//    点击收藏时，如果用户未登录需要先登录
                ToastUtils.show(
                    "亲，您还没有登录"
                )
                NAV.navigate(
                    ActivityManager
                        .getTopActivity(),
                    "/login/LoginAct",
                    0, 0
                )
                return
            }
            if (!::emoDetailsEntity.isInitialized) return
            // Already collected: cancel by collect_id. Otherwise, collect by item id with the mode
            // code.
            if (emoDetailsEntity.collect == 1) {//取消收藏
                presenter.cancelCollect(emoDetailsEntity.collect_id)
            } else {//收藏
                val imgItem = imgItems!![currentPosition]
                imgItem?.let {
                    presenter.collect(
                        it.id,
                        if (libraryMode) 1 else 2
                    )
                }
            }
        } else if (view == binding.ibDownload) {
            download()
        } else if (view == binding.ibShare) {
            // The shared image is the current page's original URL, with fixed title and
            // description texts.
            shareChartDialog.setShareInfo(
                "快来跟我们一起斗图",
                "这里有海量搞笑、娱乐等斗图资源",
                "http://share.example/",
                imgItems!![currentPosition]!!.original_url
            )
            shareChartDialog.show(supportFragmentManager)
        } else if (view == binding.ibEditor) {
            //跳转模板编辑界面
            if (!::emoDetailsEntity.isInitialized) return
            // The detail id and an empty string are followed by the current original URL in all
            // four image fields. The template screen receives the whole object under
            // "chart_template_make_image".
            templateData = TemplateData(
                emoDetailsEntity.id,
                "",
                imgItems!![currentPosition]!!.original_url!!,
                imgItems!![currentPosition]!!.original_url!!,
                imgItems!![currentPosition]!!.original_url!!,
                imgItems!![currentPosition]!!.original_url!!,
            )
            val bundle =
                Bundle()
            bundle.putParcelable(
                "chart_template_make_image",
                templateData
            )
            NAV.navigate("/template/MakeEmoAct", bundle)
        }
    }

    override fun isImmersiveDisabled(): Boolean {
        // Returns the opposite of the base class's answer.
        return !super.isImmersiveDisabled()
    }

    override fun getDefaultTheme(): Int {
        return 0
    }

    /**
     * Share dialog item clicks are received but ignored.
     */
    override fun onDialogItemClick(position: Int) {
    }
}
