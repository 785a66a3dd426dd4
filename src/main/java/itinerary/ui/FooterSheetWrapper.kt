/*
 * Renders the same footer as the column-scoped content class, but as a plain composable with no
 * column receiver. It forwards the held state, list state and callbacks to itineraryFooter in the
 * same order.
 */
package itinerary.ui

import androidx.compose.runtime.Composable

class FooterSheetWrapper(private val state: ShowItineraryState,
                         private val legsState: ListState,
                         private val sheetState: NavigateTicketsAction,
                         private val onDismiss: () -> Unit,
                         private val callbacks: ReserveItineraryAction,
                         private val actions: SendEventAndRunAction,
                         private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        itineraryFooter(state, legsState, sheetState, onDismiss, callbacks, actions)
    }
}
