/*
 * Keeps a list of live activities in creation order, fed by the lifecycle callbacks once this
 * object is registered with the Application, and finishes activities from it on request. The last
 * entry counts as the top. finish() only requests destruction, so entries leave the list later in
 * onActivityDestroyed.
 */
package com.dalvano.nest_tree.lib_base.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 功能描述: Activity 栈管理，由 Application 注册生命周期回调维护
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Ordered oldest first; the last element is the most recently created activity still alive.
     */
    private val activities = mutableListOf<Activity>()

    /**
     * 栈顶（最近创建且未销毁）的 Activity
     */
    @JvmStatic
    fun getTopActivity(): Activity = activities.last()

    @JvmStatic
    fun finishCurrentActivity() {
        // Does nothing when no activity is tracked, whereas getTopActivity's last() throws on an
        // empty list.
        activities.lastOrNull()?.finish()
    }

    @JvmStatic
    fun finishActivity(cls: Class<out Activity>) {
        // filter builds a new list first, so removals during destruction cannot disturb the loop;
        // the class must match exactly, so subclasses are not finished.
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    @JvmStatic
    fun finishOtherActivities(cls: Class<out Activity>) {
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    @JvmStatic
    fun finishAll() {
        // Iterates over a copy for the same reason.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
