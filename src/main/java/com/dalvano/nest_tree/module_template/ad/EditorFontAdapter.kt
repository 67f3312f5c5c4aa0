/*
 * Binds each string item into an editable text field and reports every edit, trimmed, to an
 * optional listener. Each bound field keeps its current watcher in a view tag, so a later bind can
 * detach that watcher before attaching a new one.
 */
package com.dalvano.nest_tree.module_template.ad

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.dalvano.nest_tree.common.impl.CommonItemClickListener
import com.dalvano.nest_tree.module_template.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EditorFontAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_editor2_text) {
    var clickListener: CommonItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: String) {
        val editFont = holder.getView<AppCompatEditText>(R.id.etFont)
        (editFont.getTag(R.id.etFont) as? TextWatcher)?.let { editFont.removeTextChangedListener(it) }
        editFont.setText(item)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (clickListener!=null) {
                    clickListener?.let {
                        it.onItemClick(s.toString().trim())
                    }
                }
            }


        }
        // The watcher is added after setText, so filling in the item text does not notify the
        // listener.
        editFont.addTextChangedListener(watcher)
        editFont.setTag(R.id.etFont, watcher)

    }
    fun setClickListenerNonNull(listener: CommonItemClickListener) {

        clickListener = listener
    }

}
