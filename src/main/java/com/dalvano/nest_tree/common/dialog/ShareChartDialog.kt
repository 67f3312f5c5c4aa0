/*
 * A bottom-sheet dialog that shares an image, given by URL, to QQ or WeChat through the Umeng
 * share SDK. setShareInfo stores the values before the user clicks. initView binds the layout and
 * attaches this dialog as click listener on the two share buttons. onClick dismisses the dialog,
 * builds the media and passes it to share2. share2 starts a ShareAction whose outcome
 * shareListener reports as a toast.
 */
package com.dalvano.nest_tree.common.dialog

import android.graphics.drawable.Drawable
import android.view.View
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.databinding.CommonShareDialogChartLayoutBinding
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.umeng_share.UmengShare
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage

class ShareChartDialog : BaseBottomDialog(), View.OnClickListener {

    private var binding: CommonShareDialogChartLayoutBinding? = null
    private var shareData: UmengShare.ShareData? = null
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareLink: String? = null

    private var imageUrl: String? = null
    /**
     * Assigned only in the WeChat path's Glide callback; the QQ path uses a local variable of the
     * same name instead.
     */
    private lateinit var shareImage: UMImage

    /**
     * Only stores the values; nothing is loaded or checked until a button is tapped, so it has to
     * be called before then or imageUrl stays null.
     */
    fun setShareInfo(
        title: String?,
        content: String?,
        link: String?,
        imageUrl: String?
    ) {
        this.shareTitle = title
        this.shareContent = content
        this.shareLink = link
        this.imageUrl = imageUrl
    }

    override fun getLayoutResId(): Int = R.layout.common_share_dialog_chart_layout

    override fun onClick(v: View) {
        // Only the QQ button is matched explicitly; any other clicked view, which given initView
        // means the WeChat button, takes the else branch.
        if (v == binding!!.tvShareQQ) {
            dismiss();
            // The same URL serves as both the shared image and its thumbnail.
            var shareImage =
                UMImage(ActivityManager.getTopActivity(), imageUrl)
            shareImage.setThumb(UMImage(ActivityManager.getTopActivity(), imageUrl))
            share2(
                SHARE_MEDIA.QQ,
                shareImage
            )
        } else  {
            dismiss();
            // The share starts only once Glide delivers the image in onResourceReady, so a failed
            // load shares nothing.
            GlideApp.with(ActivityManager.getTopActivity()).asDrawable().load(imageUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The media is rebuilt from imageUrl rather than from the loaded drawable,
                        // and it is sent as a UMEmoji with quality-style compression.
                        shareImage =
                            UMEmoji(ActivityManager.getTopActivity(), imageUrl)
                        var thumImage =
                            UMImage(ActivityManager.getTopActivity(), imageUrl)
                        shareImage.setThumb(thumImage)
                        shareImage.compressStyle = UMImage.CompressStyle.QUALITY
                        share2(
                            SHARE_MEDIA.WEIXIN,
                            shareImage
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * binding is set here, and onClick later dereferences it with !!, so this has to run before
     * any click.
     */
    override fun initView(v: View) {
        shareData = UmengShare.ShareData(context)
        binding = CommonShareDialogChartLayoutBinding.bind(v)
        binding!!.tvShareWx.setOnClickListener(this)
        binding!!.tvShareQQ.setOnClickListener(this)
    }

    /**
     * Called after dismiss(), so the action is built on the current top activity rather than on
     * the dialog.
     */
    fun share2(media: SHARE_MEDIA, imgeUrl: UMImage) {
        ShareAction(ActivityManager.getTopActivity())
            .withMedia(imgeUrl)
            .setPlatform(media)
            .setCallback(shareListener).share()
    }

    interface OnShareDialogClickListener {//定义监听接口
        fun onDialogItemClick(position: Int)
    }

    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onResult(share_media: SHARE_MEDIA) {
            ToastUtils.show("分享成功")
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            // Strips a fixed error-code prefix from the message; a null message reaches the toast
            // as null.
            ToastUtils.show(throwable.message?.replace("错误码：2008 错误信息：", ""))
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            ToastUtils.show("取消分享")
        }
    }

}
