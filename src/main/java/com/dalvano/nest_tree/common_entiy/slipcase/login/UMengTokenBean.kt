/*
 * Extends BaseDataEntiy with an optional data holder carrying a nullable mobile string.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.login

import com.dalvano.nest_tree.common_entiy.slipcase.BaseDataEntiy

class UMengTokenBean : BaseDataEntiy() {
    val data: DataBean? = null

    open class DataBean {
        open val mobile: String? = null
    }
}
