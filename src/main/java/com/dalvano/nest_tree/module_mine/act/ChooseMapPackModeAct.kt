/*
 * Shows a map pack's cover and title, and lets the user replace the cover from the album or
 * camera, or switch to SourcePictureAct. ARouter routes to this screen and injects the Pageage,
 * and initView must do that injection before bindPackInfo reads it. After a pick, onActivityResult
 * shows the new image and then hands compression to a pool thread. Luban writes the compressed
 * file into a fresh directory, and the presenter's editMapPackInfo uploads it. Any presenter
 * result comes back through showResult, which closes the screen.
 */
package com.dalvano.nest_tree.module_mine.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActChooseMapPackPictureBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.bar.TitleBar
import com.luck.picture.lib.PictureSelector
import com.xuexiang.xaop.annotation.Permission
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/mine/ChooseMapPackModeAct")
class ChooseMapPackModeAct :AppActivity<ActChooseMapPackPictureBinding,MinePresenter>(),IMineView {

    /**
     * Filled by ARouter.inject in initView; reading it before that throws, because the property is
     * lateinit.
     */
    @Autowired(name = "map_pack_info")
    lateinit var pageage: Pageage
    /**
     * Read from the "is_currentuser" extra; only when it is true is flChooseMode shown.
     */
    var isCurrentUser = false

    private var selectedFiles = mutableListOf<File>()
    /**
     * Holds the realPath of the picked item and is the input to compression, as well as the file
     * uploaded when compression fails.
     */
    private var mediaPath = ""
    private var compressPath = ""
    private var mimeType = ""


    /**
     * 子线程操作
     */
    private val threadPool = ThreadManager.getThreadPool()


    /**
     * 设置背景样式
     */
    private val roundOptions by lazy {
        // RoundedCorners takes its radius in pixels, so corners are 8 px whatever the screen
        // density.
        RequestOptions()
            .transform(RoundedCorners(8))
    }

    override fun createPresenter(): MinePresenter = MinePresenter()

    /**
     * Runs the base handling, then closes the screen with the bottom popup-out animation.
     */
    override fun onRightClick(titleBar: TitleBar?) =super.onRightClick(titleBar).let {
        finish()
        overridePendingTransition(0, R.anim.dialog_bottom_popup_out)
    }


    /** 上滑弹出 下滑结束*/
    override fun getExitAnimation(): Int = R.anim.slide_bottom_out

    /**
     * Returns the opposite of the base class setting for swipe-back.
     */
    override fun isSwipeBackEnabled(): Boolean = !super.isSwipeBackEnabled()

    /**
     * Whatever the presenter returns, the screen closes, so a finished upload ends this activity.
     */
    override fun showResult(result: Any) {
        this@ChooseMapPackModeAct.finish()
    }

    override fun getLayoutId(): Int = R.layout.act_choose_map_pack_picture

    /**
     *
     * 创建临时文件夹路径
     * @return 文件夹路径
     */
    private fun createTempPicturePath():String{
        // The millisecond suffix gives each call its own folder. mkdirs returns false when the
        // folder already exists or cannot be made, yet both branches return the same path.
        val file = File(PathUtils.getExternalAppPicturesPath(), "chart_info_picture" + System.currentTimeMillis())
        return if (file.mkdirs()) {
            file.path
        } else file.path
    }


    override fun initView() {
        // This must come before bindPackInfo, which reads pageage.
        ARouter.getInstance().inject(this)
        isCurrentUser = getBooleanValue("is_currentuser")
        bindPackInfo()
        titleBar?.let {
            with(it){
                setLeftIcon(null)
                setRightIcon(this.resources.getDrawable(R.mipmap.ic_map_pack_close, null))
                setBackgroundColor(ResLoaderUtils.getColor(R.color.color_7B7B7B))
                setLineVisible(false)
                // Only tvAblum and tvSource get click listeners here, and onClick dispatches them.
                this@ChooseMapPackModeAct.setOnClickListeners(binding.tvAblum,binding.tvSource)

            }
        }
        binding.flChooseMode.visibility = if (isCurrentUser) View.VISIBLE else View.GONE

    }

    /**
     * 使用图片选择器
     */
    @Permission(Manifest.permission.CAMERA)
    private fun goAlbum() {

        // The request code passed here is the one onActivityResult checks before it handles the
        // picked media.
        PictureSelectorUtils.openImageOrCamera(
            this,
            null,
            AppGlobal.SlipcaseGlobal.RequestCodeConfig().thirdRequestCode,
            9,
            null,
            false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode==Activity.RESULT_OK){
            val result = PictureSelector.obtainMultipleResult(data)
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().thirdRequestCode&&!result.isNullOrEmpty()){
                // Each item overwrites mimeType and mediaPath, so only the last item is kept. If A
                // then B is picked, only B is previewed and uploaded.
                result.forEach {

                    mimeType = it.mimeType
                    mediaPath = it.realPath

                    if (it.isCompressed) {
                        compressPath = it.compressPath
                    }
                 }

                // The preview appears at once, before compression or upload starts.
                GlideApp.with(activity).load(mediaPath).apply(roundOptions)
                    .into(binding.ivMapPackCover)

                startCompressTask()


            }
        }

    }


    /**
     * tvSource opens SourcePictureAct with type 1 and this pack's id, then finishes this screen;
     * clicks on any other view do nothing.
     */
    override fun onClick(v: View?)= when(v){
        binding.tvAblum ->goAlbum()
        binding.tvSource ->{
            openActivity(SourcePictureAct::class.java, BundleAction.bundle.apply {
                putInt("type",1)
                putInt("map_pack_id",pageage.id)
            }
            )
            finish()
        }
        else->{}
    }

    /**
     * 子线程压缩并上传图片
     */
   fun startCompressTask()=threadPool.execute{compressAndUpload()}

    /**
     * Shows the pack's cover and title, so pageage must already be injected.
     */
    fun bindPackInfo()=with(pageage){
        roundOptions.transform(CenterCrop(), RoundedCorners(8))

        val builder = GlideApp.with(activity)
            .load(cover)
            .apply(roundOptions)
         builder.into(binding.ivMapPackCover)

        binding.tvMapPackName.text =title

    }

    /**
     * Runs on a pool thread through startCompressTask. Luban leaves files under 100 KB
     * uncompressed, and the filter skips empty paths. Output goes to a new temporary directory.
     */
    private fun compressAndUpload() =
        Luban.with(this)
            .load(mediaPath)
            .ignoreBy(100)
            //文件输出目录
            .setTargetDir(createTempPicturePath())
            //启用压缩条件
            .filter { isNotEmpty(it) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                // Uploads the compressed file with an empty string and -1. The !! throws if Luban
                // passes null.
                override fun onSuccess(compressFile: File?) {
                    presenter.editMapPackInfo(
                        compressFile!!,
                        "", -1,
                        pageage.id)
                }

                // When compression fails, the original picked file is uploaded instead, so an
                // upload is still attempted.
                override fun onError(e: Throwable) {
                    presenter.editMapPackInfo(
                        File(mediaPath),
                        "", -1,
                        pageage.id)
                }
            }).launch()

    /**
     * 路径不为空时才压缩
     */
    private fun isNotEmpty(path: String?): Boolean = !TextUtils.isEmpty(path)

}
