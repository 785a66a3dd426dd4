/*
 * Shows a screen with a top bar, a body and a dropdown menu, and adds tracking around the first
 * two actions. showMenuSheet wraps those actions with the tracker and the analytics event, fixes
 * several options, and passes everything on to menuSheetContent. menuSheetContent builds a
 * Scaffold in which the body and a snackbar host share menuState. One remembered showMenu state is
 * shared by the top bar, the dropdown and the dropdown's dismiss action.
 */
package app.dialog4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.common.models.menu.MenuItem
import app.snackbar.SnackbarHostContent
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState
import app.theme.AppShapes
import app.theme.AppTheme
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import app.settings.AppConfiguration
import icons.IconResource
import org.koin.compose.koinInject

/**
 * The content wrapper gets the original unwrapped first and second actions and trackScreen, while
 * the top bar gets the wrapped ones.
 */
@Composable
fun showMenuSheet(
    title: String,
    subtitle: String = "",
    onFirstAction: (() -> Unit)? = null,
    onSecondAction: (() -> Unit)? = null,
    onThirdAction: (() -> Unit)? = null,
    onSelect: ((String) -> Unit)? = null,
    showIcon: Boolean = true,
    enabled: Boolean = true,
    visible: Boolean = true,
    dismissible: Boolean = false,
    highlighted: Boolean = false,
    theme: IconResource? = null,
    items: List<MenuItem> = emptyList(),
    menuState: SnackbarsHostState = rememberSnackbarHostState(),
    analyticsScreen: Tracker.ExtendedEvent,
    trackScreen: Boolean = true,
    tracker: Tracker = rememberTracker(),
    content: @Composable (SnackbarsHostState) -> Unit
) {
    // A null action stays null, so menuSheetContent gets no first action rather than a wrapper
    // around nothing.
    val confirmAction = onFirstAction?.let { DismissThenInvokeAction(tracker, analyticsScreen, it) }
    // A null action stays null here too, and this action uses a different wrapper class from the
    // first.
    val dismissAction = onSecondAction?.let { SecondaryDismissThenInvokeAction(tracker, analyticsScreen, it) }

    // Subtitle, third action, icon, visibility, dismissal and theme are fixed here regardless of the arguments.
    menuSheetContent(
        title = title,
        subtitle = "",
        onFirstAction = confirmAction,
        onSecondAction = dismissAction,
        onThirdAction = null,
        onSelect = onSelect,
        showIcon = true,
        enabled = enabled,
        visible = true,
        dismissible = false,
        highlighted = highlighted,
        theme = null,
        items = items,
        menuState = menuState,
        content = { ToolbarContent(trackScreen, onFirstAction, onSecondAction, content, tracker, analyticsScreen)(it) }
    )
}

@Composable
fun menuSheetContent(
    title: String = "",
    subtitle: String = "",
    onFirstAction: (() -> Unit)? = null,
    onSecondAction: (() -> Unit)? = null,
    onThirdAction: (() -> Unit)? = null,
    onSelect: ((String) -> Unit)? = null,
    showIcon: Boolean = true,
    enabled: Boolean = true,
    visible: Boolean = true,
    dismissible: Boolean = false,
    highlighted: Boolean = false,
    theme: IconResource? = null,
    items: List<MenuItem> = emptyList(),
    menuState: SnackbarsHostState = rememberSnackbarHostState(),
    content: @Composable (SnackbarsHostState) -> Unit
) {
    // Resolved from Koin but not used further.
    val config = koinInject<AppConfiguration>()
    // The state starts as false and survives recomposition. The same instance goes to
    // TopBarContent, SetFalseAction and DropdownMenuContent, and the dropdown's expanded flag
    // reads it.
    val showMenu = remember { mutableStateOf(false) }
    
    // These are read from the composition local at this point, and their background colour fills
    // the Scaffold.
    val appColors = AppTheme.LocalAppColors.current.materialColors

    // The Scaffold's own snackbar slot is left empty, and snackbars are drawn inside the body box
    // instead.
    Scaffold(
        topBar = {
            TopBarContent(
            showIcon,
            title,
            subtitle,
            theme,
            enabled,
            visible,
            dismissible,
            highlighted,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            showMenu
            )()
        },
        snackbarHost = {},
        containerColor = appColors.background
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is drawn before the snackbar host, so in the Box the snackbars appear above
            // it.
            content(menuState)
            SnackbarHostContent(
                modifier = Modifier.align(Alignment.TopCenter),
                snackbarsHostState = menuState
            )
        }

        // This box ignores innerPadding and places its child at the top-right corner of the whole
        // Scaffold body.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.TopEnd)
        ) {
            // onDismissRequest is remembered, so the same action instance is kept across
            // recompositions.
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = remember { SetFalseAction(showMenu) },
                shape = AppShapes.medium,
                containerColor = AppTheme.LocalAppColors.current.materialColors.surface
            ) {
                // The result of DropdownMenuContent is invoked with the menu's scope as its
                // receiver.
                DropdownMenuContent(items, onSelect, showMenu)(this)
            }
        }
    }
}
