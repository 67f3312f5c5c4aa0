/*
 * Each call returns a newly built WritingAdapter, delegating to a lambda.
 */
package com.dalvano.nest_tree.module_make.act

object CompilerActWritingAdapterProvider :
    Function0<WritingAdapter> by ({ WritingAdapter() })
