/*
 * Moshi adapter for NetworkPromotionType that writes the enum constant name and reads it back,
 * mapping any unrecognized string to UNKNOWN instead of failing.
 */
package app.meep.data.sourcesImpl.remote.serialization

import app.meep.data.sourcesImpl.remote.models.promotion.NetworkPromotionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NetworkPromotionAdapter {
    @FromJson
    fun fromJson(networkPromotionType: String): NetworkPromotionType {
        val defaultValue = NetworkPromotionType.UNKNOWN

        // valueOf is case-sensitive, so a lowercase or unknown name lands in the catch and yields
        // UNKNOWN.
        return try {
            NetworkPromotionType.valueOf(networkPromotionType)
        } catch (ignored: IllegalArgumentException) {
            null
        } ?: defaultValue
    }

    @ToJson
    fun toJson(networkPromotionType: NetworkPromotionType) =
        networkPromotionType.name
}
