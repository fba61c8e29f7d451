/*
 * Shows a web page inside this activity's root view, under a toolbar. The title and URL come from
 * intent extras. The WebView is created lazily through WebViewFactory, first used in onCreate to
 * load the URL, and released by the factory in onDestroy. Back steps through the page history
 * before leaving the activity.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.crypt.StringCrypt
import app.effects.createToolbar
import app.extras.createExtra
import app.webview.WebViewHost
import app.webview.WebViewFactory
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding

class PrivacyWebViewActivity : BindingActivity<PrivacyActivityPrivacyWebViewBinding>(), WebViewHost {

    /**
     * Both extra keys come from StringCrypt.decrypt, and a missing title becomes an empty toolbar
     * title.
     */
    private val pageTitle by createExtra<String>(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
    private val url by createExtra<String>(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))

    /**
     * The WebView is only created when first read, which is normally the loadUrl call after
     * super.onCreate.
     */
    private val webViewLazy = lazy { WebViewFactory.createWebView(this) }
    private val webView get() = webViewLazy.value

    override val container: ViewGroup
        get() = binding.root

    override fun getTitleView(): View {
        return createToolbar(pageTitle.orEmpty())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no URL extra, an empty string is loaded.
        webView.loadUrl(url.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewFactory.destroyWebViews(this)
    }

    /**
     * Progress and page-title callbacks are ignored, so the toolbar keeps the extra's title.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onTitleReceived(title: String?) {
    }
}
