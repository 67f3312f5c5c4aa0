/*
 * A factory function object that returns a new EditorFontAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_template.act

import com.dalvano.nest_tree.module_template.ad.EditorFontAdapter

object MakeEmoActEditorFontAdapterClosure : () -> EditorFontAdapter {
    override fun invoke(): EditorFontAdapter {
        return EditorFontAdapter()
    }

}
