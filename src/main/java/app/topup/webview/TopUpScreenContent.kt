package app.topup.webview

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import authentication.AuthenticationViewModel
import app.ui.animation.Placeholder
import app.theme.AppTheme
import app.snackbar.SnackbarsHostState
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebViewState

/**
 * Top-up screen content
 *
 * @param scaffoldState The state of the web view
 * @param onBack The client of the web view
 * @param webViewState Holds the web view once it has been created
 * @param viewModel The view model for managing top-up state
 * @param authenticationViewModel The authentication view model
 * @param isPageLoaded Whether the page has been loaded
 */
class TopUpScreenContent(
    private val scaffoldState: WebViewState,
    private val onBack: TopUpWebViewClient,
    private val webViewState: MutableState<WebView?>,
    private val viewModel: TopUpViewModel,
    private val authenticationViewModel: AuthenticationViewModel,
    private val isPageLoaded: MutableState<Boolean>
) {
    /**
     * Draws the web view, then layers an opaque cover and a loading placeholder over it; later
     * children are painted on top.
     */
    @Composable
    operator fun invoke(it: SnackbarsHostState) {
        val m = Modifier.fillMaxSize()
        // A new setup object is made on each recomposition, but it only runs when the web view is
        // created.
        val topBar = WebViewSetupLambda(webViewState, viewModel, authenticationViewModel)
        com.google.accompanist.web.WebView(state = scaffoldState, modifier = m, onCreated = topBar, client = onBack)
        // The cover depends on isPageLoaded, which is set apart from the loading state, so the two
        // overlays can show or hide independently.
        if (!isPageLoaded.value) {
            // Covers the web view until the page has been loaded
            Box(m.background(AppTheme.LocalAppColors.current.materialColors.background, RectangleShape))
        }
        // The placeholder stays while loading is in progress or has not started, disappearing only
        // on Finished.
        if (scaffoldState.loadingState !is LoadingState.Finished) {
            Placeholder(Modifier.fillMaxWidth())
        }
    }
}
