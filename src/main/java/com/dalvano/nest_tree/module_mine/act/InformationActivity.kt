/*
 * Shows the stored user's nickname, ID, gender and round avatar, opens the nickname or gender
 * editors, and replaces the avatar. Clicking the avatar row opens the camera dialog, whose
 * callback starts the picture selector with one of two request codes. onActivityResult records the
 * picked path, shows a preview and calls startUpload. That method fetches the file on a pool
 * thread, compresses it and sends a signed upload through the presenter, whose success lands in
 * onAvatarUploaded. A LoginBean event reloads the stored bean and rebinds the views.
 */
package com.dalvano.nest_tree.module_mine.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.impl.CommonViewImpl
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserInfoEditImgBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActInfoBinding
import com.dalvano.nest_tree.module_mine.p.UserInfoPresent
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
   * 作用:个人信息修改页面
   */
@Route(path = "/mine/InformationActivity")
class InformationActivity : AppActivity<ActInfoBinding, UserInfoPresent>(),
    ChooseCameraDialog.OnCameraDialogClickListener, CommonViewImpl {
    /**
     * Created in initView; onClick and the dialog callback rely on that having run.
     */
    private var chooseCameraDialog: ChooseCameraDialog? = null
    /**
     * Original path of the last picked item; startUpload loads the upload source from it.
     */
    private var realPath: String? = null
    /**
     * Set only when the selector marks the item as compressed.
     */
    private var compressPath: String? = null
    /**
     * Must be assigned in initView before bindUserInfo or onClick reads it.
     */
    private lateinit var loginInfo: LoginBean
    private val threadPool = ThreadManager.getThreadPool()
    /**
     * Only the album branch sets this.
     */
    private var mimeType: String = ""

    override fun getExitAnimation() = R.anim.ios_out_window

    /**
     * Returns the opposite of whatever the base class reports.
     */
    override fun isSwipeBackDisabled() = !super.isSwipeBackDisabled()

    override fun getLayoutId() = R.layout.act_info

    override fun createPresenter() = UserInfoPresent(this)

    override fun initView() {
        // The !! throws if no login bean is stored, so this page needs a logged-in user.
        loginInfo = KVUtils.getInstance().getLoginBean()!!
        titleBar.setTitle("个人信息")
        titleBar.setLineVisible(false)

        bindUserInfo()
        setOnClickListeners(
            binding.seettingItem,//账号设置
            binding.nameItem,//昵称
            binding.sexItem,//性别
            binding.itemMeunInfoAvatar,//头像
            binding.accountBindItem,//绑定账号
        )
        // Registering this activity as the listener sends camera and album clicks to
        // onCallBackListener.
        chooseCameraDialog = ChooseCameraDialog()
        chooseCameraDialog!!.setOnCameraDialogListener(this)
    }

    override fun initData() {
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        // The event only acts as a signal: values are re-read from storage, not taken from the
        // event.
        if (event is LoginBean) {
            loginInfo = KVUtils.getInstance().getLoginBean()!!
            bindUserInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks skip both the preview and the upload.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //相机拍摄头像
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().firstRequestCode -> {
                    val picSelectList = PictureSelector.obtainMultipleResult(data)
                    // An empty result returns early, so no upload starts.
                    if (picSelectList == null || picSelectList.size == 0) {
                        return
                    }
                    // Each pass overwrites the fields, so only the last item's values remain.
                    for (localMedia in picSelectList) { // 图片资源是否被压缩
                        // 设置原图地址
                        realPath = localMedia.realPath
                        if (localMedia.isCompressed) {
                            compressPath = localMedia.compressPath
                        }
                    }


                    // CenterCrop followed by CircleCrop gives a filled circular preview before any
                    // upload.
                    GlideApp.with(getActivity())
                        .applyDefaultRequestOptions(
                            RequestOptions().centerCrop()
                                .fitCenter()
                        )
                        .load(realPath)
                        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                        .into(binding.ivAvatar)

                }
                //相册头像
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().secondRequestCode -> {
                    val picSelectList = PictureSelector.obtainMultipleResult(data)
                    if (picSelectList == null || picSelectList.size == 0) {
                        return
                    }
                    for (localMedia in picSelectList) { // 图片资源是否被压缩
                        // Only this branch records mimeType.
                        mimeType = localMedia.mimeType // 图片MimeType类型
                        // 设置原图地址
                        realPath = localMedia.realPath
                        if (localMedia.isCompressed) {
                            compressPath = localMedia.compressPath
                        }
                    }
                    GlideApp.with(getActivity())
                        .load(realPath)
                        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                        .into(binding.ivAvatar)

                }
                else -> {
                }
            }
            // This runs for any OK result that did not return early, including unmatched request
            // codes, and uses whatever realPath holds.
            startUpload()

        }
    }

    fun startUpload() {
        threadPool.execute {
            // get() blocks until Glide resolves realPath to a local file, which is why this runs
            // on the pool. On failure it returns silently, and the new preview stays on screen.
            val file: File = try {
                GlideApp.with(this)
                    .downloadOnly()
                    .load(realPath)
                    .submit()
                    .get()
            } catch (e: Exception) {
                return@execute
            }
            // Luban's ignoreBy is in kilobytes, so files under 100 KB are not compressed.
            Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(createPicturePath())
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File?) {
                        // The current time is formatted and then parsed back, so the signature and
                        // the request use the same timestamp.
                        val time = PsqUtils.dateToTimestamp(PsqUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss")
                        // The signature covers the token, the time and the blank username, gender
                        // and img fields, so all five must match what the server signs.
                        val mapList: MutableList<SignBean> = ArrayList()
                        mapList.add(SignBean("accesstoken", accessToken))
                        mapList.add(SignBean("username",""))
                        mapList.add(SignBean("gender",""))
                        mapList.add(SignBean("img",""))
                        mapList.add(SignBean("time", time))
                        // The !! throws if Luban reports success with a null file.
                        presenter.uploadImage(accessToken, time, PsqUtils.signParams(mapList), file!!, 27)
                    }

                    // The callback may arrive off the main thread, so the old avatar from
                    // loginInfo is restored on the UI thread.
                    override fun onError(e: Throwable) {
                        runOnUiThread {
                            bindUserInfo()
                            Toast.makeText(this@InformationActivity, "头像上传失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }).launch()
        }

    }

    /**
     * The millisecond timestamp gives each call its own directory, for example
     * chart_info_picture1700000000000. The result of mkdirs is ignored.
     */
    private fun createPicturePath(): String {
        val tempFile = File(
            PathUtils.getExternalAppPicturesPath(),
            "chart_info_picture" + System.currentTimeMillis()
        )
        tempFile.mkdirs()
        val path: String = tempFile.path
        return path
    }

    /**
     * Each dialog button starts the selector with the request code that the matching
     * onActivityResult branch expects. The last argument is true for the camera and false for the
     * album.
     */
    override fun onCallBackListener(v: View?) {
        when (v!!.id) {
            R.id.tv_dialog_camera -> PictureSelectorUtils.openImageOrCamera(
                this, null,
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().firstRequestCode, 1, null, true
            )
            R.id.tv_dialog_ablum -> PictureSelectorUtils.openImageOrCamera(
                this, null,
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().secondRequestCode, 1, null, false
            )
            else->{ }
        }
    }

    /**
     * Gender is shown as 1 → 男, null or 0 → blank, and any other value, such as 2, → 女.
     */
    private fun bindUserInfo() {
        binding.nameItem.setRightText(loginInfo.username)
        binding.userID.setRightText(loginInfo.user_id.toString())
        binding.sexItem.setRightText(
            when (loginInfo.gender) {
                1 -> "男"
                null, 0 -> ""
                else -> "女"
            }
        )
        GlideApp.with(getActivity())
            .load(loginInfo.headimgurl)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into(binding.ivAvatar)

    }

    /**
     * The settings and account rows are registered as well but fall to the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.nameItem -> {
                val bundle = Bundle()
                bundle.putString("username", loginInfo.username)
                NAV.navigate("/mine/SetNickNameActivity", bundle)
            }

            binding.sexItem -> {
                val bundle = Bundle()
                // The !! throws if gender is null, even though bindUserInfo shows null as blank.
                bundle.putInt("gender", loginInfo.gender!!)
                NAV.navigate("/mine/GenderActivity", bundle)
            }
            binding.itemMeunInfoAvatar -> {
                chooseCameraDialog!!.show(supportFragmentManager)

            }
            else->{}
        }
    }

    override fun isSwipeBackEnabled(): Boolean = true

    /**
     * The response is parsed from its string form, and only headimgurl is written back into a
     * freshly read stored bean. The loginInfo field keeps the old URL until it is reloaded.
     */
    override fun onAvatarUploaded(response: Any, loadingType: Int) {
        val bean = JsonUtils.fromJson(
            response.toString(),
            UserInfoEditImgBean::class.java
        )
        val data =   KVUtils.getInstance().getLoginBean()!!
        data.headimgurl = bean!!.headimgurl
        KVUtils.getInstance().saveLoginBean(data)

    }


}
