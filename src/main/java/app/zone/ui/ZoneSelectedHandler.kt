/*
 * Confirms a zone choice by tracking ZoneConfirm with the zone's name, then calling reset on the
 * navigation handler.
 */
package app.zone.ui

import app.tracking.events.Tracker
import app.tracking.events.ZoneConfirm
import app.meep.domain.models.zone.Zone
import app.meep.deeplink.NavigationHandler

class ZoneSelectedHandler(
    private val stateHolder: Tracker,
    private val analytics: NavigationHandler,
) : (Zone) -> Unit {
    override fun invoke(zone: Zone) {
        stateHolder.trackEvent(ZoneConfirm(zone.name))
        analytics.reset()
    }
}
