/*
 * Holds every value the itinerary screen needs and, when invoked as a composable, passes them all
 * to the state's itineraryContent. Keeping them in one object lets a caller hand a single
 * parameter to composition. It holds the map state, map controller, fragment manager, snackbar
 * state, sheet and scroll state, and the tracking and navigation actions.
 */
package itinerary.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import lists.ListState
import map.MapState
import app.meep.camera.MapController
import app.search.flow.NavigateTicketsAction
import app.snackbar.SnackbarsHostState
import app.location.state.TravelEstimator

/** Action param for recomposition */
class ItineraryScreenRecomposeAction(
    private val state: ShowItineraryState,
    private val config: MapState,
    private val repository: MapController,
    private val fragment: FragmentManager,
    private val snackbarState: SnackbarsHostState,
    private val sheetState: TravelEstimator,
    private val scrollState: ListState,
    private val content: SecondaryClickAction,
    private val onFirstAction: SendSheetDismissAction,
    private val onSecondAction: SendSheetOpenAction,
    private val onThirdAction: SendConfirmAction,
    private val navigator: NavigateTicketsAction,
    private val onBack: () -> Unit,
    private val onReserve: ReserveItineraryAction,
    private val onConfirm: SendEventAndRunAction
) {
    /**
     * Arguments are positional, so their order must match itineraryContent's parameter list.
     * onFirstAction is the collapse tracker and onSecondAction is the expand tracker, the same
     * pair CheckLoadStatusCoroutine chooses between.
     */
    @Composable
    operator fun invoke() =
        state.itineraryContent(
            config,
            repository,
            fragment,
            snackbarState,
            sheetState,
            scrollState,
            content,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            navigator,
            onBack,
            onReserve,
            onConfirm
        )
}
