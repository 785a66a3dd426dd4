package app.ondemand

import app.meep.domain.models.realtime.VehicleLocation

/**
 * Wraps a single vehicle location report for the realtime map.
 */
internal data class TjOnDemandRealtimeVehicleState(val info: VehicleLocation)
