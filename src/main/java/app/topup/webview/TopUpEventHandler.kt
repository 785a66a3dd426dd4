/*
 * Handles authentication events from the top-up web flow. Back navigation walks the web view
 * history before closing, tracking events are forwarded, and dialog requests open a dialog whose
 * button dismisses through WebViewDismissAction. The web view is read from shared Compose state,
 * which stays null until the view has been created.
 */
package app.topup.webview

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import app.auth.ui.AuthenticationEvent
import app.meep.R
import app.tracking.events.MyCardsEvents
import app.webview.WebViewDismissAction
import kotlinx.coroutines.CoroutineScope
import navigation.UpReference
import ui.config.DialogHelper

internal class TopUpEventHandler(
    private val onClose: UpReference,
    private val dialogController: MyCardsEvents,
    private val context: Context,
    private val webViewState: MutableState<WebView?>
) : suspend (CoroutineScope, AuthenticationEvent) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: AuthenticationEvent) {
        when (value) {
            is AuthenticationEvent.Back -> {
                val wv = webViewState.value
                // If there is no web view yet, or it has no history to go back through, the screen
                // closes instead.
                if (wv != null && wv.canGoBack()) wv.goBack() else onClose()
            }
            is AuthenticationEvent.TrackEvent -> dialogController.trackEvent(value.name, value.value)
            is AuthenticationEvent.ShowDialog -> {
                val wv = webViewState.value
                // The context must be an AppCompatActivity; any other Context makes this cast
                // throw.
                val activity = context as AppCompatActivity
                DialogHelper.showDialog(
                    supportFragmentManager = activity.supportFragmentManager,
                    title = value.title,
                    subTitle = value.subtitle,
                    buttonLabel = activity.resources.getString(R.string.dialog_payment_close_dismiss),
                    onButtonClick = WebViewDismissAction(wv, onClose)
                )
            }
            else -> {}
        }
    }
}
