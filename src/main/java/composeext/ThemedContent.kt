package composeext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.theme.AppThemeContent

/** Sets the content of a [ComposeView] inside the app theme. */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent { AppThemeContent(content = content) }
}
