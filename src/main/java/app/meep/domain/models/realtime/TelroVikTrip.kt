/*
 * Holds a trip id, route id and name that may be null, plus non-null color and textColor values.
 */
package app.meep.domain.models.realtime

import app.meep.domain.models.image.HexColor
import app.meep.domain.models.transit.RouteId

data class TelroVikTrip(
    val tripId: TelroVikTripId?,
    val routeId: RouteId?,
    val name: String?,
    val color: HexColor,
    val textColor: HexColor,
)
