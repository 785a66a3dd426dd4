/*
 * Bundles every input the itinerary screen needs: resources, navigator, list state, content and
 * callbacks. When invoked, it passes them in that order to itineraryScreen, so the whole screen
 * can be handed around as one composable object.
 */
package itinerary.ui

import app.location.state.TravelEstimator
import androidx.compose.runtime.Composable

internal class SheetContentHost(
    private val resources: StringResources,
    private val state: ShowItineraryState,
    private val navigator: TravelEstimator,
    private val legsState: ListState,
    private val content: @Composable () -> Unit,
    private val sheetState: NavigateTicketsAction,
    private val onDismiss: () -> Unit,
    private val callbacks: ReserveItineraryAction,
    private val actions: SendEventAndRunAction,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        itineraryScreen(resources, state, navigator, legsState, content, sheetState, onDismiss, callbacks, actions)
    }
}
