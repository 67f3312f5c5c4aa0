/*
 * Builds a market: intent for a package, used both to check whether a store can handle it and to
 * open the package's page.
 */
package com.dalvano.nest_tree.lib_base.utils.appstore

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 功能描述: 跳转应用市场评分
 */
object AppStoreUtils {

    /**
     * NEW_TASK lets the intent start from a non-activity Context.
     */
    private fun marketIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * @return 是否装有能打开该应用详情的应用市场
     */
    @JvmStatic
    fun hasAppStore(context: Context, packageName: String): Boolean =
        marketIntent(packageName).resolveActivity(context.packageManager) != null

    /**
     * 打开应用市场中该应用的详情页
     */
    @JvmStatic
    fun openAppStore(context: Context, packageName: String) {
        // Throws ActivityNotFoundException when no store can handle the intent; hasAppStore
        // reports beforehand whether this can succeed.
        context.startActivity(marketIntent(packageName))
    }
}
