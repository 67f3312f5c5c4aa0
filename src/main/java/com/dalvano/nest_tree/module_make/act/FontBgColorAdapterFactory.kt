/*
 * Zero-argument function object that builds a new FontBgColorAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.FontBgColorAdapter

internal object FontBgColorAdapterFactory : () -> FontBgColorAdapter {
    override fun invoke(): FontBgColorAdapter {
        return FontBgColorAdapter()
    }
}
