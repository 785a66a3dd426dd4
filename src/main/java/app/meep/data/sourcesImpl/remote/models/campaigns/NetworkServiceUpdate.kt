/*
 * Holds one service update as read from JSON; startDate is the only property that must be present
 * and non-null.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkServiceUpdate(
    val title: String?,
    val message: String?,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime?,
    val allDay: Boolean?,
    val resources: List<NetworkServiceUpdateResource>?
)
