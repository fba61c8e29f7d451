/*
 * Builds WebViews (a ScrollWebView or a DWebView), adds each one to a host's container at full
 * size, and wires in the host's chrome client, optional page client and settings hook. By default
 * the host's hooks call back into this object. createChromeClient forwards progress and titles to
 * the host, createWebViewClient routes link navigation, and configureSettings applies a fixed
 * settings profile. destroyWebViews is the teardown counterpart: it stops and destroys every
 * WebView directly inside the container.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.Decoder
import wendu.dsbridge.DWebView

object WebViewFactory {
    @JvmField
    val TAG: String = Decoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The view is attached before clients and settings are set, so it is already in the container
     * when the host's configureSettings runs. A null chromeClient is assigned as is, while a null
     * webViewClient is skipped and leaves the view's current client in place.
     */
    fun createWebView(host: WebViewHost): ScrollWebView {
        val webView = attachWebView(host.container)
        webView.webChromeClient = host.chromeClient
        host.webViewClient?.let { webView.webViewClient = it }
        val settings: WebSettings = webView.getSettings()
        host.configureSettings(settings)
        return webView
    }

    fun destroyWebViews(host: WebViewHost) {
        val group = host.container
        // Walk backwards so removing a child does not skip the next one
        for (i in group.childCount - 1 downTo 0) {
            val view = group.getChildAt(i)
            // Only WebView children are handled here, and any other children of the container stay
            // where they are.
            if (view is WebView) {
                view.stopLoading()
                view.clearHistory()
                // The view is detached from the container before its own children are cleared and
                // it is destroyed.
                group.removeView(view)
                view.removeAllViews()
                view.destroy()
            }
        }
    }

    /**
     * This does the same wiring as createWebView but for a DWebView, so a change to one usually
     * belongs in the other as well.
     */
    fun createDWebView(host: WebViewHost): DWebView {
        val webView = attachDWebView(host.container)
        webView.webChromeClient = host.chromeClient
        host.webViewClient?.let { webView.webViewClient = it }
        val settings: WebSettings = webView.getSettings()
        host.configureSettings(settings)
        return webView
    }

    fun attachDWebView(parent: ViewGroup): DWebView {
        val dwv = DWebView(parent.context)
        // MATCH_PARENT in both directions makes the view fill the parent, and it is appended after
        // any existing children.
        parent.addView(dwv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return dwv
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(settings: WebSettings) {
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        settings.setAllowFileAccess(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setBlockNetworkImage(false)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings.setMediaPlaybackRequiresUserGesture(false)
        settings.setStandardFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setFixedFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setSansSerifFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setSerifFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setCursiveFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setFantasyFontFamily(Decoder.decode(byteArrayOf(), byteArrayOf()))
        // A text zoom of 100 shows page text at its declared size, with a minimum of 8 and a
        // default of 16.
        settings.setTextZoom(100)
        settings.setMinimumFontSize(8)
        settings.setDefaultFontSize(16)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        settings.setLoadsImagesAutomatically(true)
        settings.setDefaultTextEncodingName(Decoder.decode(byteArrayOf(), byteArrayOf()))
        settings.setNeedInitialFocus(true)
        settings.setGeolocationEnabled(false)
        settings.setBlockNetworkLoads(false)
    }

    fun attachWebView(container: ViewGroup): ScrollWebView {
        val context: Context = container.context
        val wv = ScrollWebView(context)
        container.addView(wv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return wv
    }

    /**
     * A new client is built on each call, and WebViewHost.chromeClient calls this from its getter,
     * so each read of that property yields a separate instance.
     */
    fun createChromeClient(host: WebViewHost): WebChromeClient {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                host.onProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                host.onTitleReceived(title)
            }
        }
    }

    fun createWebViewClient(host: WebViewHost): WebViewClient {
        return object : WebViewClient() {
            /**
             * Returning true stops the WebView from loading the URL itself. For URLs with one of
             * the three accepted prefixes, the super call's result decides instead.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d(Decoder.decode(byteArrayOf(), byteArrayOf()), Decoder.decode(byteArrayOf(), byteArrayOf()) + url)
                // URLs not matching the known prefixes are handed to an external activity
                return if (url.startsWith(Decoder.decode(byteArrayOf(), byteArrayOf()))
                    || url.startsWith(Decoder.decode(byteArrayOf(), byteArrayOf()))
                    || url.startsWith(Decoder.decode(byteArrayOf(), byteArrayOf()))) {
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Any Throwable from building or starting the intent, such as no activity
                    // being able to handle it, falls back to the default handling instead of
                    // propagating.
                    return try {
                        val action = Decoder.decode(byteArrayOf(), byteArrayOf())
                        val intent = Intent(action, Uri.parse(url))
                        view.context.startActivity(intent)
                        Log.d(Decoder.decode(byteArrayOf(), byteArrayOf()), Decoder.decode(byteArrayOf(), byteArrayOf()))
                        true
                    } catch (t: Throwable) {
                        Log.d(Decoder.decode(byteArrayOf(), byteArrayOf()), Decoder.decode(byteArrayOf(), byteArrayOf()))
                        t.printStackTrace()
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        }
    }
}
