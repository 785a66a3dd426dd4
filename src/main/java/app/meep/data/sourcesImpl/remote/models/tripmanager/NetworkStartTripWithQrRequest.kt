/*
 * Wraps one required NetworkPlace under the JSON key from, which cannot be null.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStartTripWithQrRequest(
    val from: NetworkPlace
)
