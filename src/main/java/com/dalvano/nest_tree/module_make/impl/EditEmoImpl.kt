/*
 * View callbacks for presenter results; both methods have empty default bodies, so implementers
 * override only what they need.
 */
package com.dalvano.nest_tree.module_make.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface EditEmoImpl : IBaseView {
    fun onResult2(result: Any) {}

    /** 贴纸接口的结果：type 0 为一页贴纸图片（StickerImgEntity），1 为贴纸标签列表 */
    fun onSuccessRespond(o: Any, type: Int) {}
}
