package com.dalvano.nest_tree.common.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 个人资料等页面的请求回调：请求成功后带着请求 id 回给页面
 */
interface CommonViewImpl : IBaseView {

    /** 请求成功，from 为发起请求时的 id */
    fun onSuccess(result: Any, from: Int) {}

    /** 头像上传成功，response 为接口返回的 data */
    fun onAvatarUploaded(response: Any, loadingType: Int) {}
}
