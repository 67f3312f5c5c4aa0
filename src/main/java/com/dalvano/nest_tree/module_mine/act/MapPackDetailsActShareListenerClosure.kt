/*
 * Turns share results into toasts: success and cancel show fixed messages, errors show the SDK
 * message with its fixed code prefix removed, and start does nothing.
 */
package com.dalvano.nest_tree.module_mine.act

import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class MapPackDetailsActShareListenerClosure : UMShareListener {

    override fun onStart(platform: SHARE_MEDIA) {
    }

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
