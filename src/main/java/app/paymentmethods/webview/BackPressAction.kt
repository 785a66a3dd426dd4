/*
 * Back-press handler that logs the disclaimer back event, then goes back one page in the current
 * WebView or, when there is no WebView or no history, calls onBack.
 */
package app.paymentmethods.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.tracking.events.Tracker
import app.tracking.events.MycardsAddDisclaimerBackAndroid.Companion.MYCARDS_ADD_DISCLAIMER_BACK_ANDROID

/**
 * Implements () -> Unit so an instance can be passed directly as a back callback.
 */
class BackPressAction(
    private val tracker: Tracker,
    private val onBack: () -> Unit,
    private val webViewState: MutableState<WebView?>,
) : () -> Unit {
    override operator fun invoke() {
        tracker.trackEvent(MYCARDS_ADD_DISCLAIMER_BACK_ANDROID)

        val webView = webViewState.value
        if (webView?.canGoBack() == true) webViewState.value?.goBack() else onBack()
    }
}
