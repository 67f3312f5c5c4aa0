package com.dalvano.nest_tree.moudle_main

import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.moudle_main.impl.MainView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = MakeServer()

    @After
    fun stop() = server.stop()

    @Test
    fun updateCheckAsksTheServerForTheVersion() {
        val presenter = MainPresenter()
        presenter.attachView(object : MainView {
            override fun showMobile(mobile: String?) {}
        })
        presenter.getUpdateVersion()
        MakeServer.waitFor { server.server.requests().contains("POST /api/version -> 200") }
        presenter.detachView()
        assertTrue(presenter.isViewAttached.not())
    }
}
