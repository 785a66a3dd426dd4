package app.topup.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationViewModel
import web.WebViewBridgeBase as BaseWebAppInterface
import kotlinx.coroutines.launch

/**
 * Web application interface for communication with the top-up web page
 *
 * @param topUpWebViewViewModel The view model for managing top-up state
 * @param webView The web view associated with this interface
 * @param authenticationViewModel The authentication view model
 */
class TopUpWebAppInterface(
    private val topUpWebViewViewModel: TopUpViewModel,
    webView: WebView,
    authenticationViewModel: AuthenticationViewModel
) : BaseWebAppInterface(webView, authenticationViewModel) {

    /**
     * Called from page script once the payment step is done; only a page on the top-up page's own
     * host reaches the view model.
     */
    @JavascriptInterface
    fun loadPaymentMethodList(result: String) {
        onPageOf(topUpWebViewViewModel.url) {
            // Finish is emitted before the submit job starts, so the screen may close while the result
            // is still being handled.
            topUpWebViewViewModel.emitCommand(TopUpEvent.Finish)
            topUpWebViewViewModel.viewModelScope.launch(block = SubmitTopUpLambda(topUpWebViewViewModel, result))
        }
    }
}
