/*
 * Hands out Retrofit service proxies for the slipcase API interfaces, all built against one shared
 * base URL through RetrofitHelper. Each property has a getter and no backing field, so every read
 * goes back through RetrofitHelper.getInstance().createRetrofit with that interface's class.
 * @JvmStatic lets Java code read them as static getters without going through INSTANCE.
 */
package com.dalvano.nest_tree.common.api.slipcase

import com.dalvano.nest_tree.common.api.slipcase.impl.GroupInfoApi
import com.dalvano.nest_tree.common.api.slipcase.impl.LoginApi
import com.dalvano.nest_tree.common.api.slipcase.impl.MyBuyApi
import com.dalvano.nest_tree.common.api.slipcase.impl.NoteApi
import com.dalvano.nest_tree.common.api.slipcase.impl.RecoveryApi
import com.dalvano.nest_tree.common.api.slipcase.impl.ShoppingCartApi
import com.dalvano.nest_tree.common.api.slipcase.impl.SlipcaseHomeApi
import com.dalvano.nest_tree.common.api.slipcase.impl.UserInfoApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper
import kotlin.jvm.JvmStatic

object SlipcaseApiUtil {
    /**
     * Retrofit requires a base URL that ends in "/"; endpoint paths that begin with "/" resolve
     * against this host's root.
     */
    private const val baseUrl = "http://api.slipcase.example/"

    /**
     * Reading loginApi twice calls createRetrofit twice; keep a local reference when several calls
     * are chained.
     */
    @JvmStatic
    val loginApi: LoginApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, LoginApi::class.java)

    @JvmStatic
    val groupInfoApi: GroupInfoApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, GroupInfoApi::class.java)

    @JvmStatic
    val slipcaseHomeApi: SlipcaseHomeApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, SlipcaseHomeApi::class.java)

    @JvmStatic
    val userInfoApi: UserInfoApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, UserInfoApi::class.java)

    @JvmStatic
    val recoveryApi: RecoveryApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, RecoveryApi::class.java)

    @JvmStatic
    val myBuyApi: MyBuyApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, MyBuyApi::class.java)

    @JvmStatic
    val noteApi: NoteApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, NoteApi::class.java)

    @JvmStatic
    val shoppingCartApi: ShoppingCartApi
        get() = RetrofitHelper.getInstance().createRetrofit(baseUrl, ShoppingCartApi::class.java)
}
