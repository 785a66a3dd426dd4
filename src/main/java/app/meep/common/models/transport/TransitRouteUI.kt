/*
 * Carries a transit route's mode and type along with display values: an icon URL, a line label and
 * an Int color.
 */
package app.meep.common.models.transport

import app.meep.domain.models.companyZone.RouteType
import app.meep.domain.models.companyZone.TransportMode

data class TransitRouteUI(
    val transportMode: TransportMode,
    val routeType: RouteType,
    val iconUrl: String,
    val line: String,
    val color: Int
)
