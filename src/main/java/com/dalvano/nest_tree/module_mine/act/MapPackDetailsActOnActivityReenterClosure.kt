/*
 * When the activity is re-entered, replaces every proposed shared element with the single given
 * view under its transition name. It then gives the activity an empty exit callback.
 */
package com.dalvano.nest_tree.module_mine.act

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat

class MapPackDetailsActOnActivityReenterClosure(private val view: View, private val act: MapPackDetailsAct) :
    SharedElementCallback() {
    override fun onMapSharedElements(
        names: MutableList<String>?,
        sharedElements: MutableMap<String, View>?
    ) {

        // Throws if the framework passes null, or if the view has no transition name.
        names!!.clear()
        sharedElements!!.clear()
        val application = ViewCompat.getTransitionName(view)!!
        names.add(application)
        sharedElements[ViewCompat.getTransitionName(view)!!] = view
        act.setExitSharedElementCallback(EmptySharedElementCallback())
    }
}
