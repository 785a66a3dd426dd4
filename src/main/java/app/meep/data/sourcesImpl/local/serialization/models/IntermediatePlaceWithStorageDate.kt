/*
 * Has the same fields and defaults as IntermediatePlace, plus storageDay, a required Long with no
 * default, so JSON that lacks it fails to read.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntermediatePlaceWithStorageDate(
    val id: String,
    val address: String? = "",
    val primaryAddress: String = "",
    val secondaryAddress: String = "",
    val coordinate: IntermediateCoordinate?,
    val busStopCompanyZoneId: String? = null,
    val storageDay: Long
) {
    /**
     * A null storageDay in JSON also fails, because the property type is non-null.
     */
    override fun toString(): String {
        return "IntermediatePlaceWithStorageDate(id=$id, address=$address, primaryAddress=$primaryAddress, secondaryAddress=$secondaryAddress, coordinate=$coordinate, busStopCompanyZoneId=$busStopCompanyZoneId, storageDay=$storageDay)"
    }
}
