/*
 * Moshi adapter that converts TransportCategory values to and from their JSON string form.
 */
package app.meep.remote.serialization

import app.meep.domain.models.companyZone.TransportCategory
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TransportCategoryAdapter {

    @FromJson
    fun fromJson(transportCategory: String): TransportCategory {
        // Finding the value for the incoming string is left to TransportCategory.find.
        return TransportCategory.find(transportCategory)
    }

    @ToJson
    fun toJson(transportCategory: TransportCategory): String {
        // The written JSON value is the transportCategory property.
        return transportCategory.transportCategory
    }
}
