/*
 * Pairs a service name with its score; neither may be null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkItineraryGamification(val service: String, val score: Float)
