package topupui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppThemeContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import scaffold.ScreenScaffold

/**
 * The card's top-up page at [url] under the screen's top bar, in the app's theme (its activity sets none); its back
 * arrow calls [onBack].
 */
@Composable
fun TopUpWebView(url: String, onBack: () -> Unit) {
    val state = rememberWebViewState(url)
    AppThemeContent {
        ScreenScaffold(title = stringResource(R.string.title_top_up), onBackClick = onBack) {
            WebView(state = state, onCreated = { it.settings.javaScriptEnabled = true })
        }
    }
}
