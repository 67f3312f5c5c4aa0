/*
 * Each call returns a newly built TypefaceAdapter, delegating to a lambda.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.TypefaceAdapter

object CompilerActTypeFaceAdapterProvider :
    Function0<TypefaceAdapter> by ({ TypefaceAdapter() })
