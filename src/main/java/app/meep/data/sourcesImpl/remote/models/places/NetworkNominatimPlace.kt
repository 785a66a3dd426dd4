/*
 * Mirrors one Nominatim result. Its snake_case JSON names map to camelCase properties, and all
 * five are required.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkNominatimPlace(
    @Json(name = "place_id") val placeId: Long,
    val lat: Double,
    val lon: Double,
    @Json(name = "display_name") val displayName: String,
    val address: NetworkNominatimPlaceAddress,
)
