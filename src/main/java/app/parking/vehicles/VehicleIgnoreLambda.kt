/*
 * Accepts a vehicle and does nothing, a no-op vehicle callback.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

internal object VehicleIgnoreLambda : (UserVehicle) -> Unit {
    public override operator fun invoke(it: UserVehicle) {
    }
}
