/*
 * Launches a coroutine on the given scope that clears the courtesy state and runs the view model's
 * handling of the pre-reserve up action through the bottom sheet's runAction. It then tracks a
 * prebook-cancel event for the company zone.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.tracking.events.OdPrebookCancel
import app.tracking.events.Tracker
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReserveOnDemandAction(
    private val scope: CoroutineScope,
    private val tracker: Tracker,
    private val viewModel: ItineraryViewModel,
    private val flowCollector: BottomSheetState,
    private val state: MutableState<CourtesyState>,
    private val preReserve: UpActionRef.PreReserve,
) : () -> Unit {

    override fun invoke() {
        val block: suspend CoroutineScope.() -> Unit = {
            state.value = CourtesyState.None
            flowCollector.runAction { viewModel.handleUpAction(preReserve) }
        }

        scope.launch(block = block)

        // Tracking does not wait for the launched coroutine to finish.
        val companyZoneId = viewModel.navigator.getCompanyZoneId()

        tracker.trackEvent(OdPrebookCancel(companyZoneId = companyZoneId))
    }
}
