/*
 * Defines a fixed sample Route on a bus company zone with no alerts; the JvmName keeps its Java
 * facade class named RouteKt.
 */
@file:JvmName("RouteKt")

package app.meep.domain.models.transit

import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.image.HexColor

val fakeRoute = Route(
    id = RouteId(""),
    longName = "Line 1",
    shortName = "L1",
    color = HexColor("#FF008A"),
    companyZone = fakeBusCompanyZone,
    localizedAlerts = emptyList(),
    stopAndRouteLocalizedAlerts = emptyList(),
    type = ServiceType.Urban,
)
