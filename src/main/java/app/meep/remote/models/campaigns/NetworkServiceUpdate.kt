/*
 * Holds a service update as read from JSON, with every field nullable so absent or null keys still
 * parse.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkServiceUpdate(
    val title: String?,
    val message: String?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
    val allDay: Boolean?,
    val resources: List<NetworkServiceUpdateResource>?,
)
