/*
 * Extracts the plain alerts from stop-and-route alerts, keeping their order and duplicates.
 */
@file:JvmName("StopAndRouteLocalizedAlertKt")

package app.meep.domain.models.alerts

val List<StopAndRouteLocalizedAlert>.localizedAlerts get() = map { it.localizedAlert }
