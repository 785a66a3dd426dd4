package core

import android.content.Context
import android.webkit.WebView
import app.auth.ui.AuthenticationEvent
import navigation.UpReference

/**
 * The app's answer to a signed-in web page's events and close button: back steps through the page's own history first,
 * then closes the screen.
 */
class AppNavigator {
    fun onAuthEvent(event: AuthenticationEvent, context: Context, callback: UpReference, webView: WebView?) {
        if (event is AuthenticationEvent.Back) {
            if (webView != null && webView.canGoBack()) webView.goBack() else callback.onAction(false)
        }
    }

    fun close(callback: UpReference) = callback.onAction(false)
}
