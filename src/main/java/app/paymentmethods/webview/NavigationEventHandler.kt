/*
 * Dispatches navigation events that come from the web page. GoBack steps back in WebView history
 * or leaves through onBack. TrackEvent forwards the event's name and label to the tracker.
 * ShowError opens a dialog whose confirm button runs a WebViewBackCallback built from the current
 * WebView and onBack.
 */
package app.paymentmethods.webview

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import app.meep.R
import app.tracking.events.MyCardsEvents
import authentication.NavigationEvent
import ui.config.DialogHelper
import web.WebViewBackCallback

class NavigationEventHandler(
    private val onBack: () -> Unit,
    private val navigator: MyCardsEvents,
    private val context: Context,
    private val webViewState: MutableState<WebView?>,
) {
    operator fun invoke(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.GoBack -> {
                val webView = webViewState.value
                if (webView?.canGoBack() == true)
                    webView.goBack()
                else
                    onBack()
            }

            is NavigationEvent.TrackEvent -> {
                navigator.trackEvent(event.name, event.label)
            }

            is NavigationEvent.ShowError -> {
                // The WebView is read when the error is shown and may still be null if none has
                // been created.
                val webView = webViewState.value
                // The cast throws ClassCastException unless the given context is an
                // AppCompatActivity, whose supportFragmentManager hosts the dialog.
                val fragmentActivity = (context as AppCompatActivity)
                DialogHelper.showDialog(
                    fragmentManager = fragmentActivity.supportFragmentManager,
                    title = event.title,
                    message = event.subtitle,
                    cancelButtonText = fragmentActivity.resources.getString(R.string.ok),
                    onConfirmPress = WebViewBackCallback(
                        webView = webView,
                        onBack = onBack
                    ),
                )
            }
        }
    }
}
