package app.ondemand

import app.meep.domain.models.tripplan.TripStatus
import java.time.OffsetDateTime

/**
 * A null tripStatus or refundableLimitDateTime means that value is not yet known.
 */
internal data class TjOnDemandRealtimeState(
    val isTripLoading: Boolean,
    val isCancelLoading: Boolean,
    val tripStatus: TripStatus?,
    val refundableLimitDateTime: OffsetDateTime?
)
