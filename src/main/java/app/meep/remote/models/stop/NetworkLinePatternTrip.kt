/*
 * JSON model, read by a Moshi-generated adapter, holding one pattern trip's id and service id.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLinePatternTrip(
    val id: String,

    val serviceId: String,
)
