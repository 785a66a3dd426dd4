/*
 * Holds one stop's identity, zone, position and alerts, and builds its display name, optionally
 * with the stop number appended.
 */
package app.meep.domain.models.stop

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

data class Stop(
  val id: String,
  val name: String,
  val stopNumber: String?,
  val companyZoneId: CompanyZoneId,
  val lat: Double,
  val lon: Double,
  val localizedAlerts: List<LocalizedAlert>,
  val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert>
) {
  /**
   * Computed once at construction from lat and lon, so copy() with new values rebuilds it.
   */
  val coordinate = Coordinate(lat, lon)

  fun getStopName(showStopNumber: Boolean): String {
    // A null, empty or blank number falls back to the bare name; name "Main" with number "12"
    // gives "Main - 12".
    return if (showStopNumber && !stopNumber.isNullOrBlank()) {
      "$name - $stopNumber"
    } else {
      name
    }
  }
}
