/*
 * Moshi-serialized place in which only id is required when reading. Absent address fields take
 * their Kotlin defaults, while a missing coordinate or bus stop zone id reads as null.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntermediatePlace(
    val id: String,
    val address: String? = "",
    val primaryAddress: String = "",
    val secondaryAddress: String = "",
    val coordinate: IntermediateCoordinate?,
    val busStopCompanyZoneId: String? = null
) {
    override fun toString(): String {
        return "IntermediatePlace(id=$id, address=$address, primaryAddress=$primaryAddress, secondaryAddress=$secondaryAddress, coordinate=$coordinate, busStopCompanyZoneId=$busStopCompanyZoneId)"
    }
}
