/*
 * Wraps content in ThemeFromViewModel with enabled set to false, then emits it through
 * InnerContentLambda instead of InnerHostLambda.
 */
package ui2

import androidx.compose.runtime.Composable
import app.theme.ThemeFromViewModel

@Composable
fun OuterSurfaceLambda(content: @Composable () -> Unit) {
    ThemeFromViewModel(enabled = false) { InnerContentLambda(content) }
}
