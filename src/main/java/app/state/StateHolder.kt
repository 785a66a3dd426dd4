/*
 * Holds a function that maps a StopIcon to a BaseDimension, and a nullable Dp key that starts as
 * null.
 */
package app.state

import androidx.compose.ui.unit.Dp

class StateHolder(baseDimension: (StopIcon) -> BaseDimension)
{

    val baseDimensionFn: (StopIcon) -> BaseDimension = baseDimension

    var stateKey: Dp? = null
}
