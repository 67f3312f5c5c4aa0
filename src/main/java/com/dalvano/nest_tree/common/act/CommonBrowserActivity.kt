/*
 * Shows the web page named by the url extra inside a pull-to-refresh layout, with a progress bar
 * and an error hint. The WebViewClient shows the bar when a page starts, then hides it and ends
 * any refresh when the page finishes, while the WebChromeClient feeds the bar the load percentage.
 * Pull-to-refresh and the hint's retry both go through reload, and Back walks the page history
 * before leaving the screen.
 */
package com.dalvano.nest_tree.common.act

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.databinding.CommonBrowserActivityBinding

/**
 * 浏览器页面：打开 url 参数指定的网页（如隐私政策），下拉刷新，加载失败点击重试
 */
@Route(path = "/common/CommonBrowserActivity")
class CommonBrowserActivity : AppActivity<CommonBrowserActivityBinding, AppPresenter<*>>() {

    /**
     * 此页面没有 presenter
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initView() {
        binding.wvBrowserView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.pbBrowserProgress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.pbBrowserProgress.visibility = View.GONE
                binding.slBrowserRefresh.finishRefresh()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of subresources such as a single image are ignored; only a failed page
                // itself replaces the content with the hint.
                if (request.isForMainFrame) {
                    binding.hlBrowserHint.show(error.description) { reload() }
                }
            }
        }
        binding.wvBrowserView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pbBrowserProgress.progress = newProgress
            }
        }
        binding.slBrowserRefresh.setOnRefreshListener { reload() }
    }

    override fun initData() {
        // With no url extra the method returns and nothing is loaded.
        binding.wvBrowserView.loadUrl(intent.getStringExtra(KEY_URL) ?: return)
    }

    private fun reload() {
        // The hint is hidden first, so a retry clears the old error before the new load.
        binding.hlBrowserHint.hide()
        binding.wvBrowserView.reload()
    }

    override fun onBackPressed() {
        if (binding.wvBrowserView.canGoBack()) {
            binding.wvBrowserView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is released before the activity's own teardown.
        binding.wvBrowserView.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** 网页地址 */
        const val KEY_URL = "url"
    }
}
