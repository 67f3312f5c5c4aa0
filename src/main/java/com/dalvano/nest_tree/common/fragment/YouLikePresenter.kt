/*
 * Requests one page of "guess you like" books. It builds the time and page parameters, signs them,
 * and subscribes to the API call. On success it parses the response into a BookGuessLikeBean and
 * hands it to the view if one is attached.
 */
package com.dalvano.nest_tree.common.fragment

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.LikeViewImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.orhanobut.logger.Logger

class YouLikePresenter(context: Context) : AppPresenter<LikeViewImpl>() {
    fun loadLikes(page: String?) {
        // sortedMapOf keeps the keys in alphabetical order (page, then time), so the signature is
        // computed over a fixed parameter order.
        val sortedMap = sortedMapOf("time" to DataTimeUtils.getTimestamp(), "page" to page)
        val observable =
            SlipcaseApiUtil.getSlipcaseHomeApi().getGuessLike(sortedMap, EncryptionUtil.instance.signParams(sortedMap))
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                val bookGuessLikeBean =
                    JsonUtils.fromJson(respond.toString(), BookGuessLikeBean::class.java) as BookGuessLikeBean
                // The view is null once it is detached, and the parsed result is then dropped.
                view?.let {
                    it.onGuessLikeLoaded(bookGuessLikeBean)
                }
            }

            // Failures are only logged, and the view is not told that the load failed.
            override fun onFailure(message: String?) {
                Logger.e("onError", "onError")
            }
        })
    }

}
