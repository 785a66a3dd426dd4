/*
 * Immutable snapshot of the realtime screen; the defaults describe a screen that is still loading,
 * with no reserve, trip status, leg stops or selected zone yet.
 */
package app.meep.map

import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.zone.Zone

data class RealtimeState(
    val isLoading: Boolean = true,
    val isCancelLoading: Boolean = false,
    val reserveWithActions: ReserveWithActions? = null,
    val selectedTripStatus: TripStatus? = null,
    val transitLegsWithStops: Map<ItineraryLeg.TransitLeg, List<Stop>> = emptyMap(),
    val hasTalvoriaOption: Boolean = false,
    val selectedZone: Zone? = null
)
