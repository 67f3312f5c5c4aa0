/*
 * View contract that EditEmoPresenter calls with each parsed page of parts.
 */
package com.dalvano.nest_tree.common.impl

import com.dalvano.nest_tree.common_entiy.chart.PartEntity
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface EditEmoImpl : IBaseView {
    fun onPartsLoaded(entity: PartEntity)
}
