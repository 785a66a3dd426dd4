/*
 * Bundles six integer scores for one itinerary into a Serializable value with generated equality.
 */
package app.meep.domain.models.itinerary

import java.io.Serializable

data class ItineraryAttributes(
    val meepness: Int,
    val quickness: Int,
    val cheapness: Int,
    val ecofriendliness: Int,
    val healthiness: Int,
    val comfort: Int,
) : Serializable
