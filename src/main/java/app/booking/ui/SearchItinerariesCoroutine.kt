/*
 * Runs one itinerary search. It shows the journey, switches to a searching state that keeps the
 * existing markers, draws a default line between the two places, and then plans a trip. The first
 * itinerary found is loaded. An empty result or any exception clears the line, navigates back with
 * nextState and emits the matching error effect.
 */
package app.booking.ui

import app.logging.AppLogger
import app.meep.domain.models.DateOptions
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TypeOfPassenger
import app.transit.routedetail.UpActionRef
import java.time.OffsetDateTime

internal suspend fun ItineraryViewModel.searchItineraries(
    origin: Place,
    destination: Place,
    departureTime: OffsetDateTime,
    typeOfPassenger: TypeOfPassenger,
    passengers: Int,
    nextState: UpActionRef?
) {
    emitCommand(
        BookingEffect.ShowJourneyAndBottomSheet(
            origin = origin.coordinate,
            destination = destination.coordinate
        )
    )
    // Both casts assume the current state is already an ItinerarySearchState; any other state throws
    // ClassCastException here, before the try block.
    emitState(state = ItinerarySearchState.Searching((currentState as ItinerarySearchState).originMarkers,
        (currentState as ItinerarySearchState).destinationMarkers))
    val polyline = itineraryService.createDefaultLine(
        start = origin.coordinate,
        end = destination.coordinate
    )
    // Replaces every polyline on the map with just this default line until the search ends.
    updateMapState { state -> state.copy(polylines = setOf(polyline)) }
    // For example, passengers = 3 with BabyCard gives [1 BabyCard, 2 Person]. With passengers = 1,
    // the zero-count Person entry is filtered out.
    try {
        // The first entry is the requesting passenger, the rest travel as regular persons
        val passengerOptions = listOf(
            PassengerOptions(1, typeOfPassenger),
            PassengerOptions(passengers - 1, TypeOfPassenger.Person)
        ).filter { it.count > 0 }

        val searchResult = preferences.planTrip(
            from = origin,
            to = destination,
            language = navigator.languageTag,
            dateOptions = DateOptions.Departure(departureTime),
            passengers = passengerOptions
        )
        // Only the first itinerary is loaded, and any others in the result are ignored here.
        val firstItinerary = searchResult.itineraries.firstOrNull()
        if (firstItinerary != null) {
            loadItinerary(
                firstItinerary,
                origin,
                destination,
                departureTime,
                passengers,
                typeOfPassenger
            )
        } else {
            updateMapState { it.copy(polylines = emptySet()) }
            navigateBack(nextState)
            emitCommand(BookingEffect.ErrorSearchItineraryNotFound(origin.coordinate, destination.coordinate))
        }
    } catch (e: Exception) {
        // Exceptions from planTrip and from loadItinerary both land here, since both run inside
        // the try.
        AppLogger.log(throwable = e)
        updateMapState { it.copy(polylines = emptySet()) }
        navigateBack(nextState)
        emitCommand(BookingEffect.ErrorSearch(e, origin.coordinate, destination.coordinate))
    }
}
