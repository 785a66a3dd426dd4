/*
 * Carries the same nullable alert fields as NetworkLocalizedAlert plus route and stop identifiers,
 * so every JSON key may be absent.
 */
package app.meep.data.sourcesImpl.remote.models.alerts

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
    val routeId: String?,
    val stopId: String?,
)
