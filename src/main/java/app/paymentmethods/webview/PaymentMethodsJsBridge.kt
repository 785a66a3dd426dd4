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
    @JavascriptInterface
    fun loadPaymentMethodList(result: String) = viewModel.onPaymentMethodsResult(result)

    @JavascriptInterface
    fun loadPaymentMethodList() = viewModel.onPaymentMethodsResult("SUCCESS")
}
