/*
 * WebView client that times each page load, sends start and finish events with the page host and
 * elapsed milliseconds, and marks the page as loaded shortly after it finishes. It clears web
 * storage on every page start and puts an Authorization header into each intercepted request's
 * header map. It takes over every URL navigation and reloads the URL with that header. A URL
 * containing "paymentmethods" also refreshes the view model's payment methods and calls onBack.
 */
package app.paymentmethods.webview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.tracking.events.PageLoadingFinished
import app.tracking.events.PageLoadingStarted
import app.tracking.events.Tracker
import com.google.accompanist.web.AccompanistWebViewClient
import kotlinx.coroutines.launch
import java.net.URI
import java.time.Instant

class PaymentWebViewClient(
    private val tracker: Tracker,
    private val pageStartTime: MutableState<Instant>,
    private val isPageLoaded: MutableState<Boolean>,
    private val authorization: String,
    private val viewModel: PaymentMethodsWebViewViewModel,
    private val onBack: () -> Unit,
) : AccompanistWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // A null URL gives an empty domain; URI.create throws on a malformed URL.
        val domain = url?.let { URI.create(it).host }.orEmpty()
        val totalTime: Long =
            Instant.now().toEpochMilli() - pageStartTime.value.toEpochMilli()
        tracker.trackSimpleEvent(PageLoadingFinished(domain, totalTime))
        // The flag is set 100 ms later on the main thread, which removes the loading cover in
        // PaymentMethodsWebViewContent.
        Handler(Looper.getMainLooper()).postDelayed(PageLoadedRunnable(isPageLoaded), 100L)
    }

    override fun onPageStarted(view: WebView, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        pageStartTime.value = Instant.now()
        val domain = url?.let { URI.create(it).host }.orEmpty()
        tracker.trackSimpleEvent(PageLoadingStarted(domain))
        WebStorage.getInstance().deleteAllData()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        AppLogger.instance.debug("Webview: Add header Authorization")
        request?.requestHeaders?.put("Authorization", authorization)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        // This substring marks the URL that ends the flow; the refresh is launched in the view
        // model's scope and onBack is called without waiting for it.
        if (url.contains("paymentmethods")) {
            viewModel.viewModelScope.launch {
                viewModel.refreshPaymentMethods()
            }
            onBack()
        }
        // Runs for every URL, including after onBack; returning true tells the WebView that this
        // client handled the navigation itself.
        view?.loadUrl(url, mapOf("Authorization" to authorization))
        return true
    }
}
