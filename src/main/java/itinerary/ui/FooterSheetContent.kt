/*
 * Holds the state, list state and callbacks the itinerary footer needs. When invoked inside a
 * column, it passes them unchanged to itineraryFooter, so the footer can be placed as column
 * content.
 */
package itinerary.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal class FooterSheetContent(
    private val state: ShowItineraryState,
    private val legsState: ListState,
    private val sheetState: NavigateTicketsAction,
    private val onDismiss: () -> Unit,
    private val callbacks: ReserveItineraryAction,
    private val actions: SendEventAndRunAction,
) {
    @Composable
    fun ColumnScope.invoke() {
        itineraryFooter(state, legsState, sheetState, onDismiss, callbacks, actions)
    }
}
