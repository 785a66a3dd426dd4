/*
 * Holds the list of ArcGIS place suggestions read from one response object.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkArcGISSuggestions(
    val suggestions: List<NetworkArcGISPlace>,
)
