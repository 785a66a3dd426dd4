/*
 * Runs once the web view exists. It stores the view in shared state, wipes cookies, cache and form
 * data, re-enables cookies including third-party ones, turns on JavaScript and exposes the top-up
 * bridge as AndroidApp.
 */
package app.topup.webview

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import authentication.AuthenticationViewModel
import web.CookieRemovalCallback

internal class WebViewSetupLambda(
    private val webViewState: MutableState<WebView?>,
    private val viewModel: TopUpViewModel,
    private val authenticationViewModel: AuthenticationViewModel
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        webViewState.value = view
        CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())
        view.clearCache(true)
        view.clearFormData()
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        val settings = view.getSettings()
        settings.setCacheMode(2)
        settings.setJavaScriptEnabled(true)
        // Page script must use this exact name to reach the bridge's @JavascriptInterface methods,
        // so renaming it breaks the page's calls.
        view.addJavascriptInterface(TopUpWebAppInterface(viewModel, view, authenticationViewModel), "AndroidApp")
    }
}
