package app.payment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/** The card's secret code page ([url], from the link's answer) in a web view; back cancels ([onCancel]). */
@Composable
fun ObserveStatusLambda(url: String, onCancel: () -> Unit) {
    WebView(state = rememberWebViewState(url), modifier = Modifier.fillMaxSize(), onCreated = EnableJsLambda)
    BackHandler { onCancel() }
}
