/*
 * Moshi model holding a trip status's nullable list of action names.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTripStatusActions(
    val actions: List<String>?
)
