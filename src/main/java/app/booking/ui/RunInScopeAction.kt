/*
 * Suspend action that performs the itinerary view model's up action through the bottom sheet
 * state's runAction.
 */
package app.booking.ui

import app.booking.ui.ItineraryViewModel
import app.booking.BottomSheetState
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ItineraryViewModel.onUpAction] for [upAction] through [BottomSheetState.runAction].
 */
internal class RunInScopeAction(
    private val sheetState: BottomSheetState,
    private val viewModel: ItineraryViewModel,
    private val upAction: UpActionRef,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is not used. All work is done inside runAction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.runAction {
            viewModel.onUpAction(upAction)
        }
    }
}
