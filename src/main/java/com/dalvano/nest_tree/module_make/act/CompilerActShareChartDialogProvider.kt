/*
 * Each call returns a newly built ShareChartDialog, delegating to a lambda.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.common.dialog.ShareChartDialog

object CompilerActShareChartDialogProvider :
    Function0<ShareChartDialog> by ({ ShareChartDialog() })
