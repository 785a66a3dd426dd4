/*
 * Runs when the WebView is created. It stores the view in shared state for back handling, starts a
 * payment methods refresh and wipes cookies, cache and form data. It then accepts cookies,
 * including third-party ones, turns off caching, enables JavaScript and exposes a
 * PaymentMethodsJsBridge to page scripts under the name AndroidApp.
 */
package app.paymentmethods.webview

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationViewModel
import kotlinx.coroutines.launch
import web.CookieRemovalCallback

/**
 * Implements (WebView) -> Unit so an instance can be passed straight to the WebView composable's
 * onCreated.
 */
class WebViewSetup(
    private val viewModel: PaymentMethodsWebViewViewModel,
    private val webViewState: MutableState<WebView?>,
    private val authenticationViewModel: AuthenticationViewModel,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewState.value = webView
        viewModel.viewModelScope.launch {
            viewModel.refreshPaymentMethods()
        }
        // Cookie removal is asynchronous and reports its completion to CookieRemovalCallback.
        CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())
        webView.clearCache(true)
        webView.clearFormData()
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.javaScriptEnabled = true
        // Added after JavaScript is enabled; page scripts reach the bridge through the AndroidApp
        // name.
        webView.addJavascriptInterface(
            PaymentMethodsJsBridge(viewModel, webView, authenticationViewModel), "AndroidApp"
        )
    }
}
