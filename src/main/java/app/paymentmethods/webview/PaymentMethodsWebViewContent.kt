/*
 * Composable body of the payment methods web screen. Without an auth token it only schedules
 * onDismiss. With a token it installs a back handler and shows the WebView with the given client
 * and setup. It covers the WebView with a background-coloured box until isPageLoaded turns true,
 * and shows a placeholder while the WebView state reports loading. WebViewSetup fills the shared
 * webViewRef and BackPressAction reads it; the client sets isPageLoaded after a page finishes.
 */
package app.paymentmethods.webview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors
import app.tracking.events.Tracker
import app.ui.animation.Placeholder
import authentication.AuthenticationViewModel
import com.google.accompanist.web.WebView as WebViewComposable
import com.google.accompanist.web.WebViewState
import drarador.ActionHandler

class PaymentMethodsWebViewContent(
    private val authenticationViewModel: AuthenticationViewModel,
    private val onDismiss: ActionHandler,
    private val webViewController: WebViewState,
    private val webViewClient: PaymentWebViewClient,
    private val tracker: Tracker,
    private val onBack: () -> Unit,
    private val webViewRef: MutableState<WebView?>,
    private val viewModel: PaymentMethodsWebViewViewModel,
    private val isPageLoaded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(hostState: SnackbarsHostState) {
        if (authenticationViewModel.token == null) {
            // Keyed on Unit, the effect runs once when this branch enters composition rather than
            // on every recomposition, so onDismiss is not called repeatedly.
            LaunchedEffect(Unit) {
                onDismiss()
            }
        } else {
            // Uses the same webViewRef that WebViewSetup fills, so back presses can walk web
            // history once the WebView exists.
            BackHandler(onBack = BackPressAction(tracker, onBack, webViewRef))

            WebViewComposable(
                state = webViewController,
                modifier = Modifier.fillMaxSize(),
                onCreated = WebViewSetup(viewModel, webViewRef, authenticationViewModel),
                client = webViewClient,
            )

            // Depends only on the flag, which PaymentWebViewClient sets 100 ms after a page
            // finishes.
            if (!isPageLoaded.value) {
                // Covers the WebView until the page has finished loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.materialColors.background)
                )
            }

            // Independent of isPageLoaded: the placeholder follows the WebView state's own loading
            // status.
            if (webViewController.isLoading) {
                Placeholder(Modifier.fillMaxWidth())
            }
        }
    }
}
