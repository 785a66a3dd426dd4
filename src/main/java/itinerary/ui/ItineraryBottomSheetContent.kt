/*
 * Renders the itinerary bottom sheet by calling the state's itineraryTopBar inside the given
 * SheetModifierProvider scope, forwarding the stored estimator, list state and callbacks.
 */
package itinerary.ui

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import lists.ListState
import app.search.flow.NavigateTicketsAction
import app.location.state.TravelEstimator

class ItineraryBottomSheetContent(
    private val state: ShowItineraryState,
    private val sheetState: TravelEstimator,
    private val scrollState: ListState,
    private val onAction: SendConfirmAction,
    private val navigator: NavigateTicketsAction,
    private val onBack: () -> Unit,
    private val onReserve: ReserveItineraryAction,
    private val onConfirm: SendEventAndRunAction
) {
    @Composable
    operator fun invoke(scope: SheetModifierProvider) =
        with(scope) {
            state.itineraryTopBar(
                state = sheetState,
                scrollState = scrollState,
                onAction = onAction,
                navigator = navigator,
                onBack = onBack,
                onReserve = onReserve,
                onLogin = onConfirm
            )
        }
}
