/*
 * A bottom dialog offering two share buttons. initView creates UmengShare.ShareData from the
 * context, binds the layout and routes clicks on both buttons to onClick, which only dismisses the
 * dialog.
 */
package com.dalvano.nest_tree.common.dialog

import android.view.View
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.databinding.CommonShareDialogChartLayoutBinding
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog
import com.dalvano.nest_tree.umeng_share.UmengShare
import com.umeng.socialize.media.UMImage
import java.io.File

class SharePackDialog : BaseBottomDialog(), View.OnClickListener {

    private var binding: CommonShareDialogChartLayoutBinding? = null

    /**
     * Null until initView runs.
     */
    private var shareData: UmengShare.ShareData? = null
    interface OnShareDialogClickListener {
        fun onShareTargetSelected(target: Int)
    }
    private var shareTitle: String? = null
    private var shareText: String? = null
    private var shareLink: String? = null
    private var shareIconUrl: String? = null
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var shareImage: UMImage
    private var shareMode = 1
    private var shareImageFile: File? = null
    private var thumbImage: UMImage? = null
    private var qqThumbImage:UMImage? = null
    override fun initView(v: View) {
        shareData = UmengShare.ShareData(context)
        binding = CommonShareDialogChartLayoutBinding.bind(v)
        binding!!.tvShareWx.setOnClickListener(this)
        binding!!.tvShareQQ.setOnClickListener(this)

    }
    override fun getLayoutResId(): Int {
        return R.layout.common_share_dialog_chart_layout
    }

    /**
     * The clicked view is not checked, so both buttons behave the same.
     */
    override fun onClick(v: View) {
        dismiss()
    }



}
