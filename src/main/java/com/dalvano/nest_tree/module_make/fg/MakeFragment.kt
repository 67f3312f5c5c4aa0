/*
 * Shows a paged grid of templates and sends a picked or uploaded image on to the
 * "/make/EditEmoAct" screen. Paging is driven by isRefreshing and pageNumber: each entry point
 * sets the mode, calls nextPage() and asks the presenter for that page. The reply comes back
 * through onResult2, which either rebuilds the list behind a leading null slot or appends to it,
 * and then sets the load-more footer state. For images, onActivityResult fills in missing sizes
 * and navigates with the local path, while uploadImage may compress with Luban first and onResult2
 * navigates with the uploaded URL.
 */
package com.dalvano.nest_tree.module_make.fg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.ItemTemplateEntity
import com.dalvano.nest_tree.common_entiy.chart.TemplateListEntity
import com.dalvano.nest_tree.common_entiy.chart.UploadImageEntity
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.act.MakeManagerAct
import com.dalvano.nest_tree.module_make.ad.MakeAdapter
import com.dalvano.nest_tree.module_make.databinding.FragmentMakeBinding
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl
import com.dalvano.nest_tree.module_make.p.EditEmoPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.bar.TitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/make/MakeFragment")
class MakeFragment : AppTitleFragment<FragmentMakeBinding, EditEmoPresenter>(), EditEmoImpl,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Must be set before every nextPage() call, because it decides whether the page resets or
     * advances.
     */
    private var isRefreshing = false//刷新模式-true  加载模式-false
    /**
     * Holds the last requested page; it is 0 until the first request.
     */
    private var pageNumber = 0
    private var isLoaded = false
    /**
     * Backing list given to the adapter on page-1 results; index 0 always holds a null entry
     * placed ahead of the template data, even when total is 0.
     */
    private var templates: MutableList<ItemTemplateEntity?> = mutableListOf()
    private val makeAdapter: MakeAdapter by lazy { MakeAdapter(this) }

    override fun createPresenter(): EditEmoPresenter {
        return EditEmoPresenter()
    }

    override fun initData() {
        isRefreshing = true
        presenter.loadTemplates(nextPage())
    }

    /**
     * Each call changes state, so call it once per request; for example, a refresh gives 1, two
     * later loadMore calls give 2 and 3, and a new refresh gives 1 again.
     */
    fun nextPage(): Int {
        if (!isRefreshing) pageNumber++ else pageNumber = 1
        return pageNumber
    }

    override fun initView() {
        // Column count comes from the number_3 integer resource.
        binding!!.rvMake.layoutManager = GridLayoutManager(
            getAttachContext(),
            ResLoaderUtils.getInteger(R.integer.number_3)
        )
        makeAdapter.animationEnable = false
        makeAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding!!.rvMake.adapter = makeAdapter
        // Loads the next page automatically when the list reaches its end, but not while page 1 is
        // too short to fill the screen.
        makeAdapter.loadMoreModule.isAutoLoadMore = true
        makeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        makeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // 网格间距（dp 转 px）与透明分隔色
        binding!!.rvMake.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(getAttachContext())
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .color(ResLoaderUtils.getInteger(R.color.transparent))
                .borderVisible(true)
                .create()
        )
    }

    /**
     * Returns the opposite of whatever the base class reports, so this screen's immersion setting
     * is inverted from the default.
     */
    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    /**
     * Likewise inverts the base swipe-back setting.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun onLoadMore() {
        //加载模式
        isRefreshing = false
        presenter.loadTemplates(nextPage())
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Load-more stays off while page 1 is re-requested; onResult2 turns it back on when the
        // template list arrives.
        makeAdapter.loadMoreModule.isEnableLoadMore = false
        isRefreshing = true
        // Empties the adapter before the reload, so nothing stale shows meanwhile.
        makeAdapter.setNewInstance(null)
        presenter.loadTemplates(nextPage())
    }

    override fun onRefresh() {
        // Same page-1 reset as onLazyLoad, but the items already shown stay in place until the
        // reply replaces them.
        makeAdapter.loadMoreModule.isEnableLoadMore = false
        isRefreshing = true
        presenter.loadTemplates(nextPage())
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        // The title bar's right button opens MakeManagerAct.
        openActivity(MakeManagerAct::class.java)
    }

    override fun onResult2(result: Any) {
        if (result is TemplateListEntity) {
            // Any template reply stops the swipe spinner and re-enables load-more, whichever path
            // started the request.
            binding!!.swipeLayout.isRefreshing = false
            makeAdapter.loadMoreModule.isEnableLoadMore = true
            val templateListEntity: TemplateListEntity = result
            // A page-1 reply replaces the whole list; any other page is appended.
            if (templateListEntity.current_page == 1) {
                if (templateListEntity.total == 0) {
                    templates.clear()
                    // With no templates the grid still gets the single null slot.
                    templates.add(null)
                    makeAdapter.setNewInstance(templates)
                } else {
                    templates.clear()
                    templates.add(null)
                    // If data is null, only the null slot is shown.
                    templateListEntity.data?.let { templates.addAll(it) }
                    makeAdapter.setList(templates)
                }
            } else {
                // Later pages go straight to the adapter, not into templates.
                templateListEntity.data?.let { makeAdapter.addData(it) }
            }

            // Worked cases: total 12 with to 12 calls loadMoreEnd() and then loadMoreEnd(true);
            // total 45 with to 20 calls loadMoreComplete(); total 45 with to 45 calls
            // loadMoreComplete() and then loadMoreEnd(true).
            if (templateListEntity.total < 20) {
                makeAdapter.loadMoreModule.loadMoreEnd()//加载完毕
                if (templateListEntity.total == templateListEntity.to) {
                    makeAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                makeAdapter.loadMoreModule.loadMoreComplete()
                if (templateListEntity.total == templateListEntity.to) {
                    makeAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        } else if (result is UploadImageEntity) {
            // Dismisses only a dialog that is showing.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            val uploadImageEntity:UploadImageEntity= result
            val bundle=Bundle()
            // Uses the same key as onActivityResult, but here it carries the server URL instead of
            // a local path.
            bundle.putString("chart_make_image_path",uploadImageEntity.url)
            NAV.navigate("/make/EditEmoAct", bundle)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择回调
        val mSelectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
        for (i in mSelectList.indices) {
            val media = mSelectList[i]
            // A missing width or height is read from the file itself, with images and videos
            // measured separately.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo =
                        MediaUtils.getImageSize(media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo =
                        MediaUtils.getVideoSize(
                            PictureAppMaster.getInstance().appContext,
                            media.path
                        )
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }

            // Only RESULT_OK navigates, and it does so once for each selected media item.
            if (resultCode == Activity.RESULT_OK) {
                val bundle = BundleAction.bundle
                // Passes the media's realPath, not its path.
                bundle.putString("chart_make_image_path", media.realPath)
                NAV.navigate("/make/EditEmoAct", bundle)
            }
        }
    }

    /**
     * 创建图片路径
     */
    private fun createPictureDir(): String {
        // Makes a new folder name on each call, under the app's external pictures directory with a
        // millisecond timestamp suffix.
        val file = File(
            PathUtils.getExternalAppPicturesPath(),
            "chart_make_picture" + System.currentTimeMillis()
        )
        // The same path is returned whether mkdirs() succeeds or not.
        return if (file.mkdirs()) {
            "${file.path}"
        } else {
            "${file.path}"
        }
    }

    /**
     * 压缩图片
     * @param file 原文件
     * @param compress 是否已经压缩
     */
    fun uploadImage(file: File, compress: Boolean) {
        // Uncompressed files go through Luban first; files already compressed are uploaded as they
        // are.
        if (!compress) {
            //没有压缩
            Luban.with(ContextProvider.getInstance().getContext())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(createPictureDir())
                .filter { path -> !TextUtils.isEmpty(path) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File?) {
                        // Uploads the compressed output file.
                        presenter.uploadImage(file!!)
                    }

                    override fun onError(e: Throwable?) {
                        // Here file is uploadImage's parameter, so when compression fails the
                        // original file is uploaded.
                        presenter.uploadImage(file)
                    }
                })
                .launch()

        } else {
            presenter.uploadImage(file)
        }
    }

    /** Loading 弹窗  */
    val loadingDialog: BaseDialog by lazy {
        // Built lazily on first access, with the message "上传中"; this class only ever dismisses it.
        WaitDialog.Builder(getAttachActivity())
            .setMessageText("上传中")
            .create()
    }

}
