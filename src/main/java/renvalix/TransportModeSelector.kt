/*
 * Handles a boolean toggle. It stores the new value in the shared MutableState, then tracks a
 * PpTacEvent with the selected index and the zone's id and transport mode, but not the value.
 */
package renvalix

import androidx.compose.runtime.MutableState
import app.meep.domain.models.companyZone.CompanyZone
import app.tracking.events.PpTacEvent
import app.tracking.events.Tracker

private class TransportModeSelector(
    private val tracker: Tracker,
    private val selectedIndex: Int,
    private val companyZone: CompanyZone,
    private val stateHolder: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        stateHolder.value = b
        tracker.trackEvent(PpTacEvent(selectedIndex, companyZone.id, companyZone.transportMode))
    }
}
