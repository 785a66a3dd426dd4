/*
 * Lists the closed set of one-off map screen events. They cover centring on a place, a journey or
 * the user, search and booking errors, booking confirmed with its reserve token, showing mask info
 * for a reserve, and a scheduled trip. Because the class is sealed, a when over it can be
 * exhaustive without else.
 */
package app.booking.ui

import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve

sealed class MapEvent {
    data class CenterIntoPlace(val coordinate: Coordinate) : MapEvent()
    data class CenterIntoJourney(val origin: Coordinate, val destination: Coordinate) : MapEvent()
    data class CenterIntoUserLocation(val coordinate: Coordinate) : MapEvent()
    data class ErrorSearch(val exception: Exception) : MapEvent()
    data object ErrorSearchEmpty : MapEvent()
    data object ErrorDestinationIsTooClose : MapEvent()
    data class BookingConfirmed(val companyZoneLegReserveToken: CompanyZoneLegReserveToken) :
        MapEvent()

    data class ShowMaskInfo(
        val reserve: Reserve
    ) : MapEvent()

    /**
     * The error defaults to null, so the event can be sent without details.
     */
    data class ErrorWithSelectedVehicle(val error: Error? = null) : MapEvent()
    data object TripScheduled : MapEvent()
    data class ErrorBooking(val error: Error? = null) : MapEvent()
}
