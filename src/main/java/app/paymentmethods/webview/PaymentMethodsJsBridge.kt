package app.paymentmethods.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import authentication.AuthenticationViewModel
import web.WebViewBridgeBase

class PaymentMethodsJsBridge(
    val viewModel: PaymentMethodsWebViewViewModel,
    webView: WebView,
    authenticationViewModel: AuthenticationViewModel,
) : WebViewBridgeBase(webView, authenticationViewModel) {
    // Only a page on the payment methods page's own host reaches the view model.
    @JavascriptInterface
    fun loadPaymentMethodList(result: String) = onPageOf(viewModel.url) { viewModel.onPaymentMethodsResult(result) }

    @JavascriptInterface
    fun loadPaymentMethodList() = onPageOf(viewModel.url) { viewModel.onPaymentMethodsResult("SUCCESS") }
}
