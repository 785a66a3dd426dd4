/*
 * Pairs a trip status with the instant it was last refreshed.
 */
package app.tripstatus

import app.meep.domain.models.tripplan.TripStatus
import java.time.Instant

data class EntityTripStatus(
    val tripStatus: TripStatus,
    val lastRefresh: Instant
)
