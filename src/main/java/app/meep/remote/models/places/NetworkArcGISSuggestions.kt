/*
 * Holds the list of places parsed from an ArcGIS suggestions response.
 */
package app.meep.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkArcGISSuggestions(val suggestions: List<NetworkArcGISPlace>)
