/*
 * Provides a fixed sample Stop with a name, stop number and coordinates, and empty alert lists.
 */
@file:JvmName("StopKt")

package app.meep.domain.models.stop

import app.meep.domain.models.companyZone.CompanyZoneId

val fakeStop = Stop(
  id = "",
  name = "Stop Name",
  stopNumber = "1082",
  lat = 37.3808442,
  lon = -5.9581304,
  companyZoneId = CompanyZoneId(""),
  localizedAlerts = emptyList(),
  stopAndRouteLocalizedAlerts = emptyList()
)
