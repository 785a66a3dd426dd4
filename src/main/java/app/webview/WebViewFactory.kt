/*
 * Builds a lambda that creates or obtains a WebView, configures it and stores it in the holder.
 */
package app.webview

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

private fun WebViewFactory(
    factory: ((Context) -> WebView)?,
    onUpdate: (WebView) -> Unit,
    layoutParams: FrameLayout.LayoutParams,
    holder: WebViewHolder,
    chromeClient: WebChromeClient,
    viewClient: WebViewClient,
): (Context) -> WebView = { context ->
    (factory?.invoke(context) ?: WebView(context)).apply {
        // Runs first, so any clients it sets are replaced below.
        onUpdate(this)
        this.layoutParams = layoutParams
        holder.savedState?.let { restoreState(it) }
        webChromeClient = chromeClient
        webViewClient = viewClient
        // Stored last, after all setup.
        holder.webView.value = this
    }
}
