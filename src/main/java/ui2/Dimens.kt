/*
 * Holds shared layout sizes. peekHeight becomes the extra bottom inset in ComposedSpacingModifier.
 */
package ui2

import androidx.compose.ui.unit.dp

object Dimens {

    val peekHeight = 56.dp
}
