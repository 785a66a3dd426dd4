/*
 * Shows a top-up or voucher web page inside a scaffold and routes its outcome back through a
 * callback. The view model builds the page URL, and the auth view model supplies the token that is
 * sent as an Authorization header. The WebView instance is kept in shared state: the back button,
 * the auth event handler and the web client all read it. A Finish event from the view model, or
 * backing out of the first page, reports true to the callback.
 */
package app.topup.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import authentication.AuthenticationViewModel
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView as WebViewContent
import app.dialog4.bindCommands
import scaffold.ScreenScaffold
import core.AppNavigator
import navigation.UpReference
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun TopUpScreen(
    paymentMethodToken: String,
    topUpMethod: ActionState,
    callback: UpReference,
) {
    val authenticationViewModel: AuthenticationViewModel = koinViewModel()
    // The payment token and the top-up method reach the view model's constructor as Koin
    // parameters.
    val topUpViewModel: TopUpViewModel = koinViewModel(
        parameters = PaymentTokenLambda(paymentMethodToken, topUpMethod),
    )
    val navigator: AppNavigator = koinInject()
    // With no token, an empty Authorization header is still sent, both here and by the client.
    val authToken = authenticationViewModel.getAuthToken() ?: ""
    val webState = rememberWebViewState(
        topUpViewModel.url,
        additionalHttpHeaders = mapOf("Authorization" to authToken),
    )
    // This flag and the WebView holder are shared with the client, so they must stay in remember
    // and must not be recreated on each recomposition.
    val paymentDone = remember { mutableStateOf(false) }
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val context = LocalContext.current
    bindCommands(topUpViewModel) { event ->
        if (event is TopUpEvent.Finish) {
            callback.onAction(true)
        }
    }
    // Auth events are passed to the navigator together with the current WebView, which is null
    // until onCreated has run.
    bindCommands(authenticationViewModel) { event ->
        navigator.onAuthEvent(event, context, callback, webViewState.value)
    }
    // The client is built once and keeps the token and context from the first composition, even if
    // the token changes later.
    val webViewClient = remember {
        TopUpWebViewClient(
            paymentDone = paymentDone,
            authToken = authToken,
            context = context,
            callback = callback,
            webViewState = webViewState,
        )
    }
    ScreenScaffold(
        title = stringResource(R.string.title_top_up),
        onBackClick = {
            val currentWebView = webViewState.value
            if (currentWebView?.canGoBack() == true) {
                currentWebView.goBack()
            } else {
                callback.onAction(true)
            }
        },
        onCloseClick = { navigator.close(callback) },
    ) {
        WebViewContent(
            state = webState,
            client = webViewClient,
            onCreated = { webViewState.value = it },
        )
    }
}
