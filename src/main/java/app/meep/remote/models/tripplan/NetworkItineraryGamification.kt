/*
 * Pairs a service name with a score, both required in JSON.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkItineraryGamification(
        val service: String,
        val score: Float
)
