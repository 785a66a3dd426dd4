/*
 * Moshi adapter that maps promotion type strings to NetworkPromotionType by exact constant name
 * and writes the name back.
 */
package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.meep.remote.models.promotion.NetworkPromotionType

class NetworkPromotionAdapter {
    @FromJson
    fun fromJson(networkPromotionType: String): NetworkPromotionType {
        return try {
            NetworkPromotionType.valueOf(networkPromotionType)
        } catch (e: IllegalArgumentException) {
            NetworkPromotionType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(networkPromotionType: NetworkPromotionType): String {
        return networkPromotionType.name
    }
}
