/*
 * Handles a back click according to the current map state in referralMode. While searching it only
 * tracks a back event. A loaded search result clears the bottom sheet, launches a RunInScopeAction
 * in cs and tracks the event. Any other state navigates up, then tracks the event.
 */
package app.booking.ui

import app.booking.BottomSheetState
import app.tracking.events.OdBackAndroid
import app.tracking.events.Tracker
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class ContinueClickLambda(
    private val cs: CoroutineScope,
    private val uiState: ItineraryViewModel,
    private val onMapActionNoResolution: UpActionRef,
    private val ipcUri: Tracker,
    private val referralMode: MutableState<MapState>,
    private val originCompanyPassenger: MutableState<BottomSheetUiState>,
    private val myDividerColor: BottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        val mapState = referralMode.value
        if (mapState is MapState.Searching) {
            val backAndroid = OdBackAndroid.instance
            ipcUri.trackEvent(backAndroid)
            return
        }
        if (mapState is MapState.SearchResult2) {
            // A result that is still loading ignores the click: no event is tracked and the sheet
            // state is left as it is.
            if (mapState.isLoading) {
                return
            }
            // The sheet is cleared synchronously, before the launched action gets to run.
            originCompanyPassenger.value = BottomSheetUiState.None
            val action = RunInScopeAction(myDividerColor, uiState, onMapActionNoResolution, null)
            cs.launch(block = action)
            val backAndroid2 = OdBackAndroid.instance
            ipcUri.trackEvent(backAndroid2)
            return
        }
        uiState.navigateUp(onMapActionNoResolution)
        val backAndroid3 = OdBackAndroid.instance
        ipcUri.trackEvent(backAndroid3)
    }
}
