/*
 * Composable wrapper that keeps the stops, book-info state, analytics and selection callback, and
 * passes them unchanged to DestinationStopList when invoked.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.resource.StopResource
import app.ui.bookinfo.BookInfoState

class StopListWithSelect(
    private val stops: ArrayList<StopResource>,
    private val state: BookInfoState,
    private val analytics: CancelContinuation,
    private val onStopSelected: (StopResource) -> Unit
) {
    @Composable
    operator fun invoke() {
        DestinationStopList(stops, state, analytics, onStopSelected)
    }
}
