/*
 * Holds a stop as shown in favourites, with its routes, location, alert lists and favourite flag,
 * and derives one combined alert list from them.
 */
package app.favourites.model

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Icon
import app.meep.domain.models.transit.Route

data class FavouritableStopUI(
    val id: String,
    val name: String,
    val stopNumber: String?,
    val icons: List<Icon>,
    val routes: List<Route>,
    val companyZoneId: CompanyZoneId,
    val coordinate: Coordinate,
    val localizedAlerts: List<LocalizedAlert>,
    val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert>,
    val isFavourite: Boolean,
) {
    /**
     * Joins the stop's own alerts, the alerts pulled from the stop-and-route entries, and every
     * route's alerts for this stop id. distinct then drops repeats and keeps the first occurrence,
     * and the list is computed once per instance.
     */
    val allAlerts = (localizedAlerts + stopAndRouteLocalizedAlerts.localizedAlerts +
            routes.flatMap { it.allAlertsForStopId(id) })
            .distinct()
}
