package ui2

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Always uses the light theme, whatever the system setting.
 */
@Composable
fun OuterHostLambda(content: @Composable () -> Unit) {
    AppTheme.ThemeFromViewModel(useDarkTheme = false) { InnerHostLambda(content) }
}
