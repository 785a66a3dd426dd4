/*
 * Bundles the chosen origin, destination, departure time and itinerary into one Serializable
 * value.
 */
package app.meep.domain.models.search

import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.Itinerary
import java.io.Serializable
import java.time.OffsetDateTime

data class SearchInformation(
    val origin: Place,
    val destination: Place,
    val departure: OffsetDateTime,
    val itinerary: Itinerary,
) : Serializable
