/*
 * Pairs a service string with a float score for that service.
 */
package app.meep.remote.models

data class NetworkItineraryGamification(
    val service: String,
    val score: Float
)
