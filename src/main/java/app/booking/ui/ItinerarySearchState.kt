/*
 * Describes the steps of an itinerary search as a closed set of states: picking an origin, then
 * picking a destination with date, passengers and passenger type, then searching, then showing a
 * result. Every state carries origin and destination marker sets through the shared interface
 * properties. Code can therefore read the map markers without branching on which step is active.
 */
package app.booking.ui

import app.meep.domain.models.Place
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.time.TimeRange
import map.MapMarker
import java.time.OffsetDateTime

sealed interface ItinerarySearchState {

    /**
     * Every field has a default, so PickOrigin() is a valid empty starting state.
     */
    data class PickOrigin(
        val origin: Place? = null,
        override val originMapMarkerWithPopover: Set<MapMarker> = emptySet(),
        override val destinationMapMarkerWithPopover: Set<MapMarker> = emptySet(),
    ) : ItinerarySearchState

    /**
     * The origin is required at this step. dateTime defaults to the moment the instance is built,
     * and passengers defaults to one.
     */
    data class PickDestination(
        val origin: Place,
        val destination: Place? = null,
        val dateTime: OffsetDateTime = OffsetDateTime.now(),
        val timeRange: TimeRange? = null,
        val passengers: Int = 1,
        val typeOfPassenger: TypeOfPassenger = TypeOfPassenger.Person,
        override val originMapMarkerWithPopover: Set<MapMarker>,
        override val destinationMapMarkerWithPopover: Set<MapMarker> = emptySet(),
    ) : ItinerarySearchState

    data class Searching(
        override val originMapMarkerWithPopover: Set<MapMarker>,
        override val destinationMapMarkerWithPopover: Set<MapMarker>,
    ) : ItinerarySearchState

    /**
     * Holds the found itinerary together with the places, time and passenger details it was found
     * for, plus a loading flag.
     */
    data class SearchResult(
        val isLoading: Boolean,
        val itinerary: Itinerary,
        val origin: Place,
        val destination: Place,
        val dateTime: OffsetDateTime,
        val passengers: Int,
        val typeOfPassenger: TypeOfPassenger,
        override val originMapMarkerWithPopover: Set<MapMarker>,
        override val destinationMapMarkerWithPopover: Set<MapMarker>,
    ) : ItinerarySearchState

    val originMapMarkerWithPopover: Set<MapMarker>
    val destinationMapMarkerWithPopover: Set<MapMarker>

}
