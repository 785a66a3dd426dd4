package ui2

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Always uses the light theme, whatever the system setting.
 */
@Composable
fun OuterSurfaceLambda(content: @Composable () -> Unit) {
    AppTheme.ThemeFromViewModel(useDarkTheme = false) { InnerContentLambda(content) }
}
