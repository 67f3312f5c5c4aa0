/*
 * Zero-argument function object that builds a new FontShadowColorAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.FontShadowColorAdapter

internal object FontShadowColorAdapterFactory : () -> FontShadowColorAdapter {
    override fun invoke(): FontShadowColorAdapter {
        return FontShadowColorAdapter()
    }
}
