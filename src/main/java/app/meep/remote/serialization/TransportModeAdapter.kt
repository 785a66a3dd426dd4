/*
 * Moshi adapter that maps TransportMode values to and from JSON strings.
 */
package app.meep.remote.serialization

import app.meep.domain.models.companyZone.TransportMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TransportModeAdapter {

    @FromJson
    fun fromJson(transportMode: String): TransportMode {
        // Resolving the string is left to TransportMode.find; the written form is the
        // transportMode property.
        return TransportMode.find(transportMode)
    }

    @ToJson
    fun toJson(transportMode: TransportMode): String {
        return transportMode.transportMode
    }

}
