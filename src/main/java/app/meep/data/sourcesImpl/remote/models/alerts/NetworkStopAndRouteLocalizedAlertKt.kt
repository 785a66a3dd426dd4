/*
 * Converts a network alert tied to a stop and a route into the domain alert. It returns null and
 * logs at info level when either id is missing.
 */
package app.meep.data.sourcesImpl.remote.models.alerts

import app.logging.AppLogger
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.transit.RouteId

internal fun NetworkStopAndRouteLocalizedAlert.toStopAndRouteLocalizedAlert(): StopAndRouteLocalizedAlert? {
    // Both ids are required, while missing text fields become empty strings and the dates pass
    // through unchanged.
    return if (routeId != null && stopId != null) {
        StopAndRouteLocalizedAlert(
            localizedAlert =
            LocalizedAlert(
                alertDescriptionText = alertDescriptionText ?: "",
                alertHeaderText = alertHeaderText ?: "",
                alertUrl = alertUrl ?: "",
                effect = effect.toAlertEffect(),
                effectiveEndDate = effectiveEndDate,
                effectiveStartDate = effectiveStartDate
            ),
            routeId = RouteId(routeId),
            stopId = stopId
        )
    } else {
        // String templates print a null id as "null", so the message shows which id was missing.
        AppLogger.instance.info("Error mapping NetworkStopAndRouteLocalizedAlert. Route: ${this.routeId}, Stop: ${this.stopId}")
        null
    }
}
