/*
 * Reports an AutozoneZoneSelectEvent to the tracker for every zone selected, whatever the zone.
 */
package app.campaign.viewmodel

import app.meep.domain.models.zone.Zone
import app.tracking.events.AutozoneZoneSelectEvent
import app.tracking.events.Tracker

class ZoneSelectedLambda(private val zoneController: Tracker) : (Zone) -> Unit {
    override fun invoke(it: Zone) {
        zoneController.trackEvent(AutozoneZoneSelectEvent)
    }
}
