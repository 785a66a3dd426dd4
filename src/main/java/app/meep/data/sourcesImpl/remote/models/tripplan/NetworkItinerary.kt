/*
 * Carries one trip-plan itinerary for JSON through Moshi: endpoints, times, distance, fare, legs,
 * per-criterion scores and gamification entries.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import java.time.OffsetDateTime

import com.squareup.moshi.JsonClass

/**
 * Only startTime and legs are declared non-nullable; every other property may hold null.
 */
@JsonClass(generateAdapter = true)
data class NetworkItinerary(
    val uiid: String?,
    val from: NetworkTripPlanPlace?,
    val to: NetworkTripPlanPlace?,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime?,
    val distance: Double?,
    val duration: Int?,
    val co2eq: Float?,
    val itineraryFare: NetworkItineraryFare?,
    val legs: List<NetworkLeg>,
    val meepness: Int?,
    val quickness: Int?,
    val cheapness: Int?,
    val ecofriendliness: Int?,
    val healthiness: Int?,
    val comfort: Int?,
    val gamifications: List<NetworkItineraryGamification>?,
    val routeTemplate: String?
)
