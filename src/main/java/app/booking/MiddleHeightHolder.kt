/*
 * Keeps the given callback unchanged, to report a measured middle height.
 */
package app.booking

import androidx.compose.ui.unit.Dp

class MiddleHeightHolder(onMiddleHeightCalculated: (Dp) -> Unit) {
    val middleHeightCallback: (Dp) -> Unit = onMiddleHeightCalculated
}
