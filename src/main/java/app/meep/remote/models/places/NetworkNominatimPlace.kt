/*
 * Holds one Nominatim search result: its id, coordinates, display name and structured address.
 */
package app.meep.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkNominatimPlace(
    val place_id: Long,
    val lat: Double,
    val lon: Double,
    val display_name: String,
    val address: NetworkNominatimPlaceAddress
)
