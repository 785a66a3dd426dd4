/*
 * Handles a back request by reporting the add-flow start event, then going back in WebView history
 * if it has any, otherwise leaving through onBack.
 */
package app.paymentmethods.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.tracking.events.MyCardsEvents

class BackNavigationAction(
    private val navigator: MyCardsEvents,
    private val onBack: () -> Unit,
    private val webViewState: MutableState<WebView?>,
) {
    operator fun invoke() {
        navigator.onAddFlowStart()
        val webView = webViewState.value
        // A null WebView, because none has been created yet, counts as having no history.
        if (webView?.canGoBack() == true)
            webView.goBack()
        else
            onBack()
    }
}
