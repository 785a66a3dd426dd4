/*
 * Passes trip ids and the locale from tripIdRepository to stopListSource.createBooking, and
 * returns its result unchanged.
 */
package itinerary

import app.auth.UserProfileStore
import api.BookingApi

class StopListUseCase(
    private val tripIdRepository: UserProfileStore,
    private val stopListSource: BookingApi
) {

    suspend fun getStopsForTrips(trips: List<String>) =
        stopListSource.createBooking(tripIdRepository.fetchLocale(), trips)

}
