/*
 * Network model of one line-pattern trip, holding its id and serviceId.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLinePatternTrip(
    val id: String,
    val serviceId: String
)
