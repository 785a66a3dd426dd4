package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Border widths of the app theme, provided through LocalAppBorders.
 */
object AppBorders {
    val thin: Dp = 1.dp
    val width: Dp get() = thin
}
