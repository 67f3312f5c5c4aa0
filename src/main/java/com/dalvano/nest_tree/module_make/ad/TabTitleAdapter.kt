/*
 * Supplies the titles of a vertical tab layout from a list of TabTitleEntity. Each tab shows
 * label_name at 14 in one of two text colours, with no icon, no badge and a transparent
 * background. The number of tabs is the size of the list given at construction.
 */
package com.dalvano.nest_tree.module_make.ad

import android.content.Context
import android.graphics.Color
import com.dalvano.nest_tree.common_entiy.chart.TabTitleEntity
import com.dalvano.nest_tree.module_make.R
import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView

class TabTitleAdapter(private val context: Context?, tabData: List<TabTitleEntity>) : TabAdapter {
    private val data: List<TabTitleEntity> = tabData
    override fun getIcon(position: Int): ITabView.TabIcon? {
        return null
    }

    override fun getBadge(position: Int): ITabView.TabBadge? {
        return null
    }

    override fun getBackground(position: Int): Int {
        return R.color.transparent
    }

    override fun getTitle(position: Int): ITabView.TabTitle {
        // The first colour is for the selected tab and the second is for every other tab.
        val simpleTitle = ITabView.TabTitle.Builder()
                .setContent(data[position].label_name)
                .setTextColor(Color.parseColor("#FA7268"), Color.parseColor("#D2D2D2"))
                .setTextSize(14)
                .build()
        return simpleTitle
    }

    override fun getCount(): Int {
        return data.size
    }


}
