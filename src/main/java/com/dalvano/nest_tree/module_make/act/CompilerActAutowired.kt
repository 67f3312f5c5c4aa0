/*
 * ARouter injector for CompilerAct: inject fetches the serialization service, then copies the
 * TemplateData extra keyed "chart_template_make_image" from the activity's intent into
 * templateData, which is null when that extra is absent.
 */
package com.dalvano.nest_tree.module_make.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common_entiy.chart.TemplateData

/**
 * ARouter finds this class by the name "CompilerAct$$ARouter$$Autowired".
 */
class `CompilerAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any target that is not a CompilerAct.
        val substitute = target as CompilerAct
        substitute.templateData = substitute.intent.getParcelableExtra<TemplateData>("chart_template_make_image")
    }
}
