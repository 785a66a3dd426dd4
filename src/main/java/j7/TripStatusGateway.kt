package j7

import app.meep.domain.models.tripplan.TripStatus
import app.tripstatus.TripStatusFlow

import java.time.Instant

/**
 * Trip status access keyed by trip id.
 */
interface TripStatusGateway {
    fun getTripPlanner(tripId: String): TripStatusFlow
    fun clearSession(tripId: String)
    /**
     * Sets the status of the trip with this id; force is an Instant.
     */
    fun updateTripStatus(id: String, status: TripStatus, force: Instant)
}
