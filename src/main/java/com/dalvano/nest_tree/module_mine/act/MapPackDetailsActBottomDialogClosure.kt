/*
 * Creates a new ChooseCameraDialog each time it is invoked, usable as a lazy initializer.
 */
package com.dalvano.nest_tree.module_mine.act

import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog

object MapPackDetailsActBottomDialogClosure : () -> ChooseCameraDialog {
    override fun invoke(): ChooseCameraDialog = ChooseCameraDialog()
}
