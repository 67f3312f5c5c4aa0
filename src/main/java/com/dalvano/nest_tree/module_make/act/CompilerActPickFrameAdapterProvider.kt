/*
 * Each call returns a newly built PickFrameAdapter, delegating to a lambda.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.PickFrameAdapter

object CompilerActPickFrameAdapterProvider :
    Function0<PickFrameAdapter> by ({ PickFrameAdapter() })
