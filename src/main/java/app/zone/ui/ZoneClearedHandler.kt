/*
 * Records the ZoneSelect event whenever a zone is cleared; the zone argument itself is never read.
 */
package app.zone.ui

import app.tracking.events.Tracker
import app.tracking.events.ZoneSelect
import app.meep.domain.models.zone.Zone

class ZoneClearedHandler(
    private val stateHolder: Tracker,
) : (Zone) -> Unit {
    override fun invoke(zone: Zone) {
        stateHolder.trackEvent(ZoneSelect)
    }
}
