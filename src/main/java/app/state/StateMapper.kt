package app.state

import app.transit.ui2.LegIcons
import androidx.compose.ui.unit.Dp

/**
 * Maps a [StopIcon] to a fixed [BaseDimension] sized by the icon size.
 */
class StateMapper : (StopIcon) -> BaseDimension
{
    override fun invoke(state: StopIcon): BaseDimension
    {
        // The icon is measured at LegIcons.IconSize, so every stop icon maps to one fixed size.
        val size = state.measure(Dp(LegIcons.IconSize))
        val dimension = BaseDimension(BaseDimension.FIXED)
        // The initial value is cleared so only the measured size applies.
        dimension.initialValue = null
        dimension.value = size
        return dimension
    }
}
