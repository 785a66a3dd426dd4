/*
 * Pairs an alert with a route identifier and a stop identifier, serializable as one value.
 */
package app.meep.domain.models.alerts

import app.meep.domain.models.transit.RouteId
import java.io.Serializable

data class StopAndRouteLocalizedAlert(
    val localizedAlert: LocalizedAlert,
    val routeId:RouteId,
    val stopId:String
):Serializable
