/*
 * Zero-argument function object that builds a new FontColorAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.lib_dialog.adpter.FontColorAdapter

internal object FontColorAdapterFactory : () -> FontColorAdapter {
    override fun invoke(): FontColorAdapter {
        return FontColorAdapter()
    }
}
