/*
 * Route from the network with a required id, short and long names and companyZoneId, and a
 * nullable color, type and two localized alert lists.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert

@JsonClass(generateAdapter = true)
data class NetworkRoute(
  val id: String,
  val shortName: String,
  val longName: String,
  val color: String?,
  val companyZoneId: String,
  val type : Int?,
  val localizedAlerts: List<NetworkLocalizedAlert>?,
  val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?
)
