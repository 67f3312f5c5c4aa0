package com.dalvano.nest_tree.umeng_share

import android.content.Context

/**
 * 友盟分享
 */
object UmengShare {

    /**
     * 分享的数据
     */
    class ShareData(val context: Context?)
}
