package app.confirmcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppTheme
import app.transit.routedetail.DetailLambda
import app.ui.buttons.ColoredTextButton

/** Content composable that hands [onValueChange] to a colored text button. */
@Composable
fun ValueCallbackContent(onValueChange: (String) -> Unit) {
    val d = AppTheme.colors.contentProminent
    // Keyed on onValueChange, so a new wrapper is made only when the callback changes.
    val function = remember(onValueChange) { DetailLambda(onValueChange, 1) }
    ColoredTextButton(d, function)
}
