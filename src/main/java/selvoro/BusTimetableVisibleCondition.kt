/*
 * Decides whether the bus timetable is shown: true only for a bus stop with no total alert, after
 * the first load, with stop times present.
 */
package selvoro

import androidx.compose.runtime.State
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.companyZone.TransportMode

class BusTimetableVisibleCondition(
    private val localizedAlerts: List<LocalizedAlert>,
    private val sheetState: State<TransitStopBottomSheetState>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Reads the State on every call, so inside derivedStateOf the result follows sheet state
        // changes.
        val state = sheetState.value
        return state.resource?.transportMode == TransportMode.Bus &&
                localizedAlerts.hasTotalAlert().not() &&
                state.isFirstLoading.not() &&
                state.stopTimes.isNotEmpty()
    }
}
