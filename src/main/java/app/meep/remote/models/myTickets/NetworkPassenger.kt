/*
 * Passenger record read by a Moshi-generated adapter; passengerType is kept as a raw string.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPassenger(
    val description: String,
    val code: String,
    val localCitizen: Boolean,
    val passengerType: String
)
