/*
 * Controls the top-up WebView. It clears web storage whenever a page starts loading. It signals
 * the shared paymentDone state shortly after each page finishes. It adds the auth token to
 * requests and reloads navigations itself, with the header set. A load error in the main frame
 * opens a retry dialog, which goes back in the page history or ends the flow through the callback.
 * The WebView is read from the same state that the screen fills when the view is created.
 */
package app.topup.webview

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.meep.R
import com.google.accompanist.web.AccompanistWebViewClient
import ui.config.DialogHelper
import app.logging.AppLogger
import navigation.UpReference

class TopUpWebViewClient(
    private val paymentDone: MutableState<Boolean>,
    private val authToken: String,
    private val context: Context,
    private val callback: UpReference,
    private val webViewState: MutableState<WebView?>,
) : AccompanistWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The runnable receives the shared paymentDone state and runs on the main thread 100 ms
        // after each finished page, including pages reached by redirect.
        Handler(Looper.getMainLooper()).postDelayed(PageLoadedRunnable(paymentDone), 100L)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This runs on every page start, so no local or session storage survives from one page to
        // the next.
        WebStorage.getInstance().deleteAllData()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        AppLogger.info(
            "WebView: " +
                    "errorCode = ${error?.errorCode}; " +
                    "description = ${error?.description}; " +
                    "failingUrl = ${request?.url}"
        )
        // Failures of subresources are only logged; only a failed main-frame load opens the
        // dialog.
        if (request?.isForMainFrame != true) return
        // The WebView is read once here, so the dialog button acts on the view that existed when
        // the error occurred.
        val currentWebView = webViewState.value
        DialogHelper.showDialog(
            fragmentManager = (context as FragmentActivity).supportFragmentManager,
            title = context.getString(R.string.incomplete_payment),
            message = context.getString(R.string.the_payment_url_is_not_set_as_completed),
            textBtn = context.getString(R.string.retry),
            onPositive = {
                if (currentWebView?.canGoBack() == true) {
                    currentWebView.goBack()
                } else {
                    callback.onAction(true)
                }
            },
        )
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        AppLogger.debug("Webview: Add header Authorization")
        // The token is put into the request's header map before the call is passed on to the
        // default handling.
        request?.requestHeaders?.put("Authorization", authToken)
        return super.shouldInterceptRequest(view, request)
    }

    // Payment method pages are blocked; every other URL is loaded in this WebView.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url.toString()
        // Both branches return true, so the WebView never runs its own load: matching URLs are
        // dropped, and all others are reloaded here so they carry the Authorization header.
        return if (url.contains("paymentmethods")) {
            true
        } else {
            view?.loadUrl(url, mapOf("Authorization" to authToken))
            true
        }
    }
}
