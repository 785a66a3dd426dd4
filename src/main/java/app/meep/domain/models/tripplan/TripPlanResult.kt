/*
 * Holds the result of one trip-plan search: its date, optional start and end places, the
 * itineraries found, an optional passenger count and a search ID.
 */
package app.meep.domain.models.tripplan

import app.meep.domain.models.itinerary.Itinerary

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Java serialization of this class also needs every held value, such as each Itinerary, to be
 * Serializable.
 */
data class TripPlanResult(
    val date: OffsetDateTime,
    val from: TripPlanPlace?,
    val to: TripPlanPlace?,
    val itineraries: List<Itinerary>,
    val passengers: Int?,
    val searchId: String
) : Serializable
