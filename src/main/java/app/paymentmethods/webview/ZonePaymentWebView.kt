/*
 * Shows the zone's payment-methods page in a web view and closes once the page has answered. The
 * view model is keyed by the token, so each token gets its own instance and URL. The page is
 * requested with the session's bearer token in the Authorization header. That same header goes to
 * PaymentWebViewClient, which shares the load flag, start time and web view holder with the
 * content. When the view model's result becomes non-null, onActionClick runs.
 */
package app.paymentmethods.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.snackbar.rememberSnackbarHostState
import app.tracking.events.Tracker
import authentication.AuthenticationViewModel
import com.google.accompanist.web.rememberWebViewState
import drarador.ActionHandler
import drarador.UpReference
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import java.time.Instant

/**
 * The zone's payment-methods web page (DialogRoute.paymentMethodsWebView): the page loads with the session's token; back
 * goes back in the page, then up; the page's answer closes it.
 */
@Composable
fun ZonePaymentWebView(
    token: ZonePaymentMethodToken,
    isNewRenriNex: Boolean,
    onUpClick: UpReference,
    onActionClick: ActionHandler,
) {
    // Because of key = token.value, a different token gets its own view model instead of the one
    // cached for this screen. ZoneTokenProvider supplies the constructor parameters.
    val viewModel: PaymentMethodsWebViewViewModel =
        koinViewModel(key = token.value, parameters = ZoneTokenProvider(token.value, isNewRenriNex)::invoke)
    val authenticationViewModel: AuthenticationViewModel = koinViewModel()
    val tracker: Tracker = koinInject()
    // The header is built from whatever token the authentication view model holds at this
    // composition.
    val authorization = "Bearer ${authenticationViewModel.token.orEmpty()}"
    val webViewController = rememberWebViewState(viewModel.url, additionalHttpHeaders = mapOf("Authorization" to authorization))
    // These three holders are remembered so the client and the content share them across
    // recompositions. They hold the created web view, whether the page has loaded, and when
    // loading started.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val isPageLoaded = remember { mutableStateOf(false) }
    val pageStartTime = remember { mutableStateOf(Instant.now()) }
    // The client is remembered without keys, so it keeps the first header, view model and
    // onUpClick even if those change later.
    val webViewClient = remember {
        PaymentWebViewClient(tracker, pageStartTime, isPageLoaded, authorization, viewModel, onUpClick)
    }
    val result by viewModel.result.collectAsState()
    // The effect is keyed on result, so it runs again on each change. A null result (no answer
    // yet) does nothing, while success and error both call onActionClick.
    LaunchedEffect(result) { if (result != null) onActionClick() }
    // The returned content is invoked with a fresh snackbar host state. onDismiss is also
    // onActionClick, and onBack is onUpClick.
    PaymentMethodsWebViewContent(
        authenticationViewModel = authenticationViewModel,
        onDismiss = onActionClick,
        webViewController = webViewController,
        webViewClient = webViewClient,
        tracker = tracker,
        onBack = onUpClick,
        webViewRef = webViewRef,
        viewModel = viewModel,
        isPageLoaded = isPageLoaded,
    ).invoke(rememberSnackbarHostState())
}
