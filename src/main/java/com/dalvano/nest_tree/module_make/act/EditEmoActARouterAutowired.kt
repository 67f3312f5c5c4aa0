/*
 * Copies the image path from the launching intent's extras into an EditEmoAct, looking up the
 * serialization service along the way.
 */
package com.dalvano.nest_tree.module_make.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * EditEmoActARouterAutowired
 * @Desc: 自动生成的自动注入类
 */
class EditEmoActARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as EditEmoAct
        // Keeps the current imagePath when the intent, its extras or the key is absent.
        substitute.imagePath = substitute.intent?.extras?.getString("chart_make_image_path",substitute.imagePath)?:substitute.imagePath
    }
}
