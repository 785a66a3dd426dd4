/*
 * Holds one VehicleLocation as the realtime vehicle state.
 */
package app.meep.vtc

import app.meep.domain.models.realtime.VehicleLocation

data class VtcRealtimeVehicleState(
    val info: VehicleLocation
)
