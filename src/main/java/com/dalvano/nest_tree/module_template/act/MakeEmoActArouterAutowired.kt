/*
 * Fills MakeEmoAct's templateData from the parcelable extra "chart_template_make_image" in its
 * launch Intent. The target is cast unchecked, so passing any other type throws
 * ClassCastException.
 */
package com.dalvano.nest_tree.module_template.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common_entiy.chart.TemplateData

class MakeEmoActArouterAutowired : ISyringe {
    private lateinit var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as MakeEmoAct
        substitute.templateData =
            substitute.intent.getParcelableExtra<TemplateData>("chart_template_make_image")
    }
}
