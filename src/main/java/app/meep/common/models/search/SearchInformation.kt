/*
 * Bundles one search's origin, destination, departure time and chosen itinerary into a single
 * Java-serializable value.
 */
package app.meep.common.models.search

import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.Itinerary

import java.io.Serializable
import java.time.OffsetDateTime

data class SearchInformation(
    val origin: Place,
    val destination: Place,
    val departure: OffsetDateTime,
    val itinerary: Itinerary
) : Serializable
