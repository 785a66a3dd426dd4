/*
 * Carries a trip's action names from JSON; the list may be null.
 */
package app.meep.remote.models.tripstatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTripStatusActions(
    val actions: List<String>?
)
