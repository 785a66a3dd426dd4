/*
 * Converts a decoded stop-and-route alert into the domain StopAndRouteLocalizedAlert, nesting the
 * six shared fields in a LocalizedAlert.
 */
@file:JvmName("NetworkStopAndRouteLocalizedAlertKt")

package app.meep.remote.models.alerts

import app.meep.domain.models.alerts.AlertEffect
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.transit.RouteId

fun NetworkStopAndRouteLocalizedAlert.toDomain(): StopAndRouteLocalizedAlert =
    StopAndRouteLocalizedAlert(
        alert = LocalizedAlert(
            alertDescriptionText = alertDescriptionText ?: "",
            alertHeaderText = alertHeaderText ?: "",
            alertUrl = alertUrl ?: "",
            effectiveStartDate = effectiveStartDate,
            effectiveEndDate = effectiveEndDate,
            effect = effect?.let(AlertEffect.Companion::find) ?: AlertEffect.UNKNOWN
        ),
        routeId = RouteId(routeId),
        stopId = stopId
    )
