/*
 * Holds a transit route's display data, its company zone and its alerts, and merges route-level
 * alerts with those attached per stop.
 */
package app.meep.domain.models.transit

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.image.HexColor
import java.io.Serializable

data class Route(
    val id: RouteId,
    val color: HexColor,
    val shortName: String,
    val longName: String,
    val type: ServiceType,
    val companyZone: CompanyZone,
    val localizedAlerts: List<LocalizedAlert>,
    val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert>
) : Serializable {
    /**
     * Route alerts plus alerts from every stop-and-route entry, deduplicated once when the object
     * is built.
     */
    val allAlerts = (localizedAlerts + stopAndRouteLocalizedAlerts.localizedAlerts).distinct()

    /**
     * Keeps only the stop-and-route entries matching stopId, so an unknown stop gives just the
     * route-level alerts, deduplicated.
     */
    fun allAlertsForStopId(stopId: String): List<LocalizedAlert> {
        return (localizedAlerts + stopAndRouteLocalizedAlerts
            .filter { it.stopId == stopId }
            .localizedAlerts
        ).distinct()
    }

    val transportMode: TransportMode = companyZone.transportMode
}
