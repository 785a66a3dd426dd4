/*
 * Moshi adapter that converts TransportFilterCategory values to and from plain JSON strings.
 */
package app.meep.remote.serialization

import app.meep.domain.models.companyZone.TransportFilterCategory
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TransportFilterCategoryAdapter {

    @FromJson
    fun fromJson(transportFilterCategory: String): TransportFilterCategory {
        // Resolving the string, including any text that matches no category, is left to
        // TransportFilterCategory.find.
        return TransportFilterCategory.find(transportFilterCategory)
    }

    @ToJson
    fun toJson(transportFilterCategory: TransportFilterCategory): String {
        // Serialization writes the transportFilterCategory property.
        return transportFilterCategory.transportFilterCategory
    }
}
