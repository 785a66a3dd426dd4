package api

import itinerary.StopListContinuation
import itinerary.StopRoutesFetchLambda
import app.usecase.reserve.PostZoneChangeAction

/**
 * Booking operations keyed by zone id; results are returned untyped.
 */
interface BookingApi {

    fun createBooking(
        zoneId: String,
        stops: List<*>,
        lookup: StopListContinuation
    ): Any?

    fun cancelBooking(zoneId: String, reason: String, callback: StopRoutesFetchLambda): Any?

    fun fetchBooking(zoneId: PostZoneChangeAction): Any?
}
