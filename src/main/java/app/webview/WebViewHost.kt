/*
 * Supplies the container that WebViewFactory attaches views to, plus optional progress and title
 * callbacks. Its default client getters and settings hook delegate to WebViewFactory and build
 * fresh clients on every read.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

interface WebViewHost {
    val container: ViewGroup

    fun onProgress(progress: Int) {}
    fun onTitleReceived(title: String?) {}

    val chromeClient: WebChromeClient?
        get() = WebViewFactory.createChromeClient(this)

    val webViewClient: WebViewClient?
        get() = WebViewFactory.createWebViewClient(this)

    fun configureSettings(settings: WebSettings) {
        WebViewFactory.configureSettings(settings)
    }
}
