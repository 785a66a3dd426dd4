package app.lottery.ui

import android.webkit.WebView

/**
 * Enables JavaScript on a [WebView] instance.
 */
val webViewJsEnablerEnable = { webView: WebView -> webView.settings.javaScriptEnabled = true }
