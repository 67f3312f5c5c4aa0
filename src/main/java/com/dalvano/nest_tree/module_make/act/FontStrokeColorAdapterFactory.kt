/*
 * Zero-argument function object that builds a new FontStrokeColorAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.FontStrokeColorAdapter

internal object FontStrokeColorAdapterFactory : () -> FontStrokeColorAdapter {
    override fun invoke(): FontStrokeColorAdapter {
        return FontStrokeColorAdapter()
    }
}
