/*
 * Holds an alert tied to one route and one stop as decoded from JSON; only routeId and stopId are
 * non-null, so decoding fails without them.
 */
package app.meep.remote.models.alerts

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkStopAndRouteLocalizedAlert(
    val alertDescriptionText: String?,
    val alertHeaderText: String?,
    val alertUrl: String?,
    val effect: String?,
    val effectiveEndDate: OffsetDateTime?,
    val effectiveStartDate: OffsetDateTime?,
    val routeId: String,
    val stopId: String
)
