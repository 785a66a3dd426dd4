/*
 * Contract to observe a trip's nullable TripStatus as a Flow, clear its session, and update its
 * status.
 */
package app.tripstatus

import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.flow.Flow

import java.time.Instant

interface TripStatusGateway {
    fun getTripPlanner(tripId: String): Flow<TripStatus?>
    fun clearSession(tripId: String)
    suspend fun updateTripStatus(id: String, status: TripStatus, force: Instant)
}
