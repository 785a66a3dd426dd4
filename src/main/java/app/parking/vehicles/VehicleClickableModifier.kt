/*
 * Makes a modifier clickable for one vehicle. It remembers an interaction source, draws a material
 * ripple and follows the enabled flag. On click it runs a VehicleActionLambda built from the
 * vehicle and onClick.
 */
package app.parking.vehicles

import androidx.compose.material3.ripple
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.meep.domain.models.parking.UserVehicle

internal class VehicleClickableModifier(private val enabled: Boolean, private val onClick: (UserVehicle) -> Unit, private val vehicle: UserVehicle) : @Composable (Modifier) -> Modifier {
    @Composable
    public override operator fun invoke(composed: Modifier): Modifier {
        // remember keeps the same interaction source across recompositions, so press and ripple
        // state carry over between frames.
        val interactionSource: MutableInteractionSource = remember{ MutableInteractionSource() };
        return composed.clickable(
            interactionSource,
            ripple(),
            enabled,
            (null as? String),
            onClick = VehicleActionLambda(vehicle, onClick)
        )
    }
}
