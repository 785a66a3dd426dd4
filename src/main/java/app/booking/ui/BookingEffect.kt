/*
 * Defines the one-shot effects the booking flow can emit: showing onboarding, moving the map,
 * showing courtesy time, confirming a booking, and a set of errors. Every error variant except
 * ErrorState carries the origin and destination coordinates.
 */
package app.booking.ui

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.Reserve
import java.time.OffsetDateTime

sealed interface BookingEffect {
    /**
     * A data object has a single instance with no payload, so any two emissions compare equal.
     */
    data object ShowOnboarding: BookingEffect

    data class ShowJourneyAndBottomSheet(
        val origin: Coordinate,
        val destination: Coordinate
    ): BookingEffect

    data class CenterToCoordinate(
        val coordinate: Coordinate
    ): BookingEffect

    /**
     * Data-class equality compares this mutable ArrayList element by element, so it depends on the
     * list's contents when the comparison runs.
     */
    data class CenterToCoordinates(
        val coordinates: ArrayList<Coordinate>
    ): BookingEffect

    data class ShowCourtesyTime(
        val endDateTime: OffsetDateTime
    ): BookingEffect

    data class BookingConfirmed(
        val reserve: Reserve
    ): BookingEffect

    data object ErrorState : BookingEffect

    /**
     * Here the exception is required. ErrorCreateReserve accepts a null exception, and the
     * message-based errors accept a null message.
     */
    data class ErrorSearch(
        val exception: Exception,
        val origin: Coordinate,
        val destination: Coordinate,
    ) : BookingEffect

    data class ErrorSearchOriginAndDestinationTooClose(
        val origin: Coordinate,
        val destination: Coordinate,
    ) : BookingEffect

    data class ErrorReservation(
        val message: String?,
        val origin: Coordinate,
        val destination: Coordinate,
    ) : BookingEffect

    data class ErrorCreateReserve(
        val exception: Exception?,
        val origin: Coordinate,
        val destination: Coordinate,
    ) : BookingEffect

    data class ErrorPreReserveExpired(
        val message: String?,
        val origin: Coordinate,
        val destination: Coordinate,
    ): BookingEffect

    data class ErrorPaymentMethod(
        val origin: Coordinate,
        val destination: Coordinate,
    ): BookingEffect

    data class ErrorNotLoggedIn(
        val origin: Coordinate,
        val destination: Coordinate,
    ): BookingEffect

    data class ErrorSearchItineraryNotFound(
        val origin: Coordinate,
        val destination: Coordinate,
    ): BookingEffect
}
