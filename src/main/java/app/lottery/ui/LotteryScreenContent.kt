package app.lottery.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import drarador.SimpleAction as RetryAction
import scaffold.ScreenScaffold

@Composable
fun LotteryScreenContent(retryAction: RetryAction) {
    // Raw string resource ids: the page to load and the screen title.
    val webViewState = rememberWebViewState(stringResource(2131952257))
    ScreenScaffold(
        stringResource(2131952256),
        onBack = retryAction,
    ) {
        // JavaScript is switched on when the WebView is created, before the page loads.
        WebView(webViewState, onCreated = webViewJsEnablerEnable)
    }
}
