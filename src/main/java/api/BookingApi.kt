/*
 * Declares suspending booking calls; the two taking a zone id return a Resource holding either an
 * Error or route data.
 */
package api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.Route

/**
 * Booking operations keyed by zone id.
 */
interface BookingApi {

    suspend fun createBooking(
        zoneId: String,
        stops: List<String>
    ): Resource<Error, List<Route>>

    suspend fun cancelBooking(zoneId: String, reason: String): Resource<Error, Route>

    suspend fun fetchBooking()
}
