/*
 * Trip and route fields read from JSON; each may be null, so absent keys are allowed.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTelroVikTrip(
    val tripId: String?,
    val routeId: String?,
    val routeShortName: String?,
    val routeColor: String?,
    val routeTextColor: String?,
)
