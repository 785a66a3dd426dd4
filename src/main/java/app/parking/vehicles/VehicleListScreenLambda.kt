/*
 * Wraps VehicleEditLayout as a parameterless composable lambda. It passes on the captured screen
 * state, zones, dismiss and select callbacks and enabled flag, so the layout can be stored and
 * invoked later.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.parking.UserVehicle

internal class VehicleListScreenLambda(private val screenState: UserVehicleScreenState, private val zones: List<CompanyZone>, private val onDismiss: () -> Unit, private val onSelect: (UserVehicle) -> Unit, private val enabled: Boolean) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        VehicleEditLayout(
            screenState = screenState,
            zones = zones,
            onDismiss = onDismiss,
            onSelect = onSelect,
            enabled = enabled
        )
    }
}
