/*
 * Sends a launch to the main screen by its route path once the isExperience flag is stored, and to
 * GuideAct until then, then finishes itself so Back skips it.
 */
package com.dalvano.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.guide.GuideAct
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.utils.NAV

/**
 * 启动页：首次打开进入引导页，体验过（isExperience）后直接进入首页
 */
class SplashAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (KVUtils.getInstance().getKv().decodeBool("isExperience", false)) {
            NAV.navigate("/chart/main/MainActivity")
        } else {
            startActivity(Intent(this, GuideAct::class.java))
        }
        finish()
    }
}
