/*
 * Composes the web page screen. It remembers the WebView state for a fixed address, a loaded flag
 * that starts at false and a client bound to that flag. It records screen time and places the page
 * in a menu sheet whose first action navigates up. The same flag object goes to both the client
 * and the content, which is how the client's delayed callback reaches the UI.
 */
package webpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.meep.R
import com.google.accompanist.web.rememberWebViewState
import screentime.TrackScreenTime
import app.dialog4.menuSheetContent
import app.tracking.events.WebinfoTimeEvent

@Composable
fun WebPageScreen(
    onNavigateUp: () -> Unit,
) {
    val webViewState = rememberWebViewState(url = "https://www.operator.example/app-download")
    val isPageLoaded = remember { mutableStateOf(false) }
    val client = remember { PageLoadedWebClient(isPageLoaded) }

    TrackScreenTime(screen = WebinfoTimeEvent)
    menuSheetContent(
        title = stringResource(id = R.string.WebPageScreen_title),
        onFirstAction = onNavigateUp,
        content = WebPageContent(webViewState, client, isPageLoaded),
    )
}
