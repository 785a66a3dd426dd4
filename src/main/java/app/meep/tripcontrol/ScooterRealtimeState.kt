package app.meep.tripcontrol

import app.meep.domain.models.MeepResource
import app.meep.domain.models.tripplan.TripStatusWithActions
import app.parking.SpecialAreasInfo

/**
 * Immutable state for the Scooter real-time trip view.
 */
data class ScooterRealtimeState(
    val isLoadingTripStatus: Boolean,
    val isLoadingAction: Boolean,
    val tripStatusWithActions: TripStatusWithActions?,
    val specialAreasInfo: SpecialAreasInfo?,
    val bicycleStations: List<MeepResource.Item.Single.VehicleSharing.BicycleSharing>?,
)
