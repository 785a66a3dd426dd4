package selvoro

import app.meep.domain.models.transit.StopTimeInfo

/** Whether a departure carries alerts of its stop, its route or both (written from its caller, StopHeaderSlot). */
internal fun StopTimeInfo.hasAlerts(): Boolean =
    stopLocalizedAlerts.isNotEmpty() || routeLocalizedAlerts.isNotEmpty() || stopAndRouteAlerts.isNotEmpty()
