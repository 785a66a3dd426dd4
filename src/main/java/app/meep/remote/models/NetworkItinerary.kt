package app.meep.remote.models

import java.time.Instant

/**
 * Main model for trip in list of trip suggestions
 *
 * @property uiid - id of trip
 * @property legs - contains of all legs to get from A to B in that trip
 * @property meepness - score of specific trip
 * @property from - start location of trip
 * @property to - end location of trip
 */
data class NetworkItinerary(
    val uiid: String,
    val from: NetworkTripPlanPlace?,
    val to: NetworkTripPlanPlace?,
    val startTime: Instant,
    val endTime: Instant,
    val distance: Double,
    val duration: Int,
    val co2eq: Float?,
    val itineraryFare: NetworkItineraryFare?,
    val legs: List<NetworkLeg>,
    val meepness: Int,
    val quickness: Int,
    val cheapness: Int,
    val ecofriendliness: Int,
    val healthiness: Int,
    val comfort: Int,
    val gamifications: List<NetworkItineraryGamification>?
)
