/*
 * Logs AutozoneZoneConfirmEvent, then replaces the shared selection state with a new IdleState,
 * which recomposes anything reading that state.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.AutozoneZoneConfirmEvent
import app.meep.domain.models.zone.Zone
import androidx.compose.runtime.MutableState

class OnZoneSelected(val events: Tracker, val selectedZone: MutableState<ZoneSelectionState>) : (Zone) -> Unit {
    override fun invoke(zone: Zone) {
        events.trackEvent(AutozoneZoneConfirmEvent)
        selectedZone.value = ZoneSelectionState.IdleState()
    }
}
