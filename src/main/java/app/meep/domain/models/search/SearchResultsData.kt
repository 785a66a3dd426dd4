/*
 * Holds one search's outcome: when it ran, its origin and destination, the itineraries found, and
 * the passenger count and type; id and traceId may be null.
 */
package app.meep.domain.models.search

import app.meep.domain.models.Place
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.itinerary.Itinerary

import java.time.OffsetDateTime

data class SearchResultsData(
    val id: String?,
    val traceId: String?,
    val searchDate: OffsetDateTime,
    val origin: Place,
    val destination: Place,
    val itineraries: List<Itinerary>,
    val passengers: Int,
    val typeOfPassenger: TypeOfPassenger,
)
