/*
 * Moshi-serialized latitude and longitude pair whose toString prints shorter lat and lon labels.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntermediateCoordinate(
    val latitude: Double,
    val longitude: Double,
) {
    override fun toString(): String {
        return "IntermediateCoordinate(lat=$latitude, lon=$longitude)"
    }
}
