/*
 * Wraps a leg's coordinate list, which must be present and non-null when decoded.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.coordinate.NetworkCoordinate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLegGeometry(
    val points: List<NetworkCoordinate>,
)
