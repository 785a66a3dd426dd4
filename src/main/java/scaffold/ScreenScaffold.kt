/*
 * Picks one back action from several optional sources, then gives Material3's Scaffold the top
 * bar, a snackbar host and the caller's content. The content receives the Scaffold's inner padding
 * and must apply it itself. Screen tracking is requested first, when an event is given.
 */
package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.meep.format.rememberTracker
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors
import app.tracking.events.Tracker
import app.ui.TitleText

/**
 * A screen with the app's top bar (title, back and close) over [content], and the snackbars of
 * [snackbarsHostState]. Back calls the first of [onBack], [onBackClick], [onNavigationClick] that is
 * given, else navigates up with [navController]; without any of them the bar shows no back icon.
 * [analyticsScreen], when given, is tracked as the screen shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    title: String? = null,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    navController: NavController? = null,
    showNavigationIcon: Boolean = true,
    showNavigation: Boolean = true,
    isNavigationEnabled: Boolean = true,
    showTopBar: Boolean = true,
    snackbarsHostState: SnackbarsHostState? = null,
    snackbarHostState: SnackbarsHostState? = snackbarsHostState,
    analyticsScreen: Tracker.ExtendedEvent? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Tracking is requested only when an event is given.
    if (analyticsScreen != null) rememberTracker(analyticsScreen)
    // Precedence example: with onBack null and onBackClick set, onBackClick wins and navController
    // is ignored. The navController fallback wraps navigateUp in its own lambda.
    val up: (() -> Unit)? = onBack ?: onBackClick ?: onNavigationClick ?: navController?.let { { it.navigateUp() } }
    // Scaffold and bar share the surface colour. The host reads `snackbarHostState`, which
    // defaults to `snackbarsHostState`, so passing either one shows snackbars.
    Scaffold(
        modifier = modifier,
        containerColor = LocalAppColors.current.surface,
        topBar = {
            if (showTopBar) {
                // With `showTopBar` false, the whole bar is gone, including the close button, and
                // the content padding carries no bar inset.
                TopAppBar(
                    title = { if (title != null) TitleText(title) },
                    navigationIcon = {
                        if (up != null && showNavigationIcon && showNavigation) {
                            // The icon needs a back action and both visibility flags.
                            // `isNavigationEnabled` only greys it out and keeps it on screen.
                            IconButton(onClick = up, enabled = isNavigationEnabled) {
                                // The auto-mirrored arrow flips in right-to-left layouts.
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    actions = {
                        if (onCloseClick != null) {
                            // Close depends only on `onCloseClick`; the back flags don't affect
                            // it.
                            IconButton(onClick = onCloseClick) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.surface),
                )
            }
        },
        snackbarHost = { snackbarHostState?.let { SnackbarHost(snackbarsHostState = it) } },
        content = content,
    )
}
