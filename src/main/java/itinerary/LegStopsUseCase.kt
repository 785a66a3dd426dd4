/*
 * Fetches the stop list for a transit leg's trip with legStopSource.addPaymentMethod, passing the
 * value from tripIdRepository.fetchLocale(). It keeps only the stops strictly between the leg's
 * two stop indices.
 */
package itinerary

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.models.itinerary.ItineraryLeg
import api.PaymentApi

/**
 *  A class to retrieve all trip stops for a particular leg. This might include a subset of trip stops over a subset of the trip.
 *
 */
class LegStopsUseCase(
    private val tripIdRepository: UserProfileStore,
    private val legStopSource: PaymentApi
) {

    suspend fun getLegStops(leg: ItineraryLeg.TransitLeg) =
        when (val resource =
            legStopSource.addPaymentMethod(tripIdRepository.fetchLocale(), leg.tripId)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> try {
                // For a forward leg (from 2, to 5, size 10) the slice is indices 3 and 4. A
                // to-index at or past the list size is cut down to the size.
                if (leg.fromStopIndex < leg.toStopIndex) {
                    val endIndex = if (leg.toStopIndex < resource.data.size)
                        leg.toStopIndex
                    else
                        resource.data.size

                    Resource.Success(resource.data.subList(leg.fromStopIndex + 1, endIndex))
                } else {
                    // A reversed leg slices from toStopIndex + 1 up to fromStopIndex, without
                    // clamping to the list size.
                    Resource.Success(resource.data.subList(leg.toStopIndex + 1, leg.fromStopIndex))
                }
            } catch (e: Exception) {
                // Slicing errors, such as an index past the list, are caught and returned as an
                // unknown-error Failure instead of being thrown.
                Resource.Failure(
                    ErrorMapper.toUnknownError(
                        logger = AppLogger.instance,
                        t = e,
                        tag = e
                    )
                )
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }
}
