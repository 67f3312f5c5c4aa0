package com.dalvano.nest_tree.common.impl

import com.umeng.socialize.UMShareListener

/**
 * 这个是用来方便拓展分享回调的可以统一写到这个里面
 */
interface IShareListener : UMShareListener {
}
