/*
 * Fixed dp sizes shared by the layout2 icon and image.
 */
package app.ui.layout2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    val spacingLarge: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
}
