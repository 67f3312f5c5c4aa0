/*
 * Creates a new MapPackSetDialog on each call, for use as a lazy initializer.
 */
package com.dalvano.nest_tree.module_mine.act

import com.dalvano.nest_tree.module_mine.dialog.MapPackSetDialog

object MapPackDetailsActMapPackSetDialogClosure : () -> MapPackSetDialog {
    override fun invoke(): MapPackSetDialog = MapPackSetDialog()
}
