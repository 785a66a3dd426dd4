/*
 * Draws the WebView, with JavaScript enabled when it is created, plus two loading cues. One is a
 * full-size box in the theme background color, shown while isPageLoaded is false. The other is a
 * full-width transparent placeholder, shown while the accompanist loading state is anything other
 * than Finished.
 */
package webpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import app.ui.animation.Placeholder
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors

class WebPageContent(
    private val webViewState: WebViewState,
    private val client: PageLoadedWebClient,
    private val isPageLoaded: MutableState<Boolean>,
) : @Composable (
    SnackbarsHostState,
) -> Unit {
    @Composable
    override fun invoke(snackbarsHostState: SnackbarsHostState) {
        // Uses the client remembered by the screen, so the same instance and flag survive
        // recomposition.
        WebView(
            state = webViewState,
            client = client,
            onCreated = EnableJavaScriptLambda,
        )

        // Cover the page until the injected script has hidden its chrome
        if (!isPageLoaded.value) {
            Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.materialColors.background))
        }

        // This check is independent of the box. Once loading finishes the placeholder disappears,
        // but the box stays for about 100 ms more, until the client's delayed runnable sets the
        // flag.
        if (webViewState.loadingState !is LoadingState.Finished) {
            Placeholder(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Transparent,
            )
        }
    }
}
