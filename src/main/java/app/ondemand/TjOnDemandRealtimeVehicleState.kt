package app.ondemand

import app.meep.domain.models.realtime.VehicleLocation

/**
 * Wraps a single vehicle location report for the realtime map.
 */
data class TjOnDemandRealtimeVehicleState(val info: VehicleLocation)

/** The name the trip tracking view model and its screens give the vehicle state. */
typealias OnDemandVehicleState = TjOnDemandRealtimeVehicleState
