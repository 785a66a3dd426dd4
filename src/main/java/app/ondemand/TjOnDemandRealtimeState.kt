package app.ondemand

import app.meep.domain.models.tripplan.TripStatus
import java.time.OffsetDateTime

/**
 * A null tripStatus or refundableLimitDateTime means that value is not yet known.
 */
data class TjOnDemandRealtimeState(
    val isTripLoading: Boolean,
    val isCancelLoading: Boolean,
    val tripStatus: TripStatus?,
    val refundableLimitDateTime: OffsetDateTime?
)

/** The name the trip tracking view model and its screens give the state. */
typealias OnDemandRealtimeState = TjOnDemandRealtimeState
