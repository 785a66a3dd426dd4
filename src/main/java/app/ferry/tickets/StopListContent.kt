/*
 * Composable wrapper that holds the origin stop list's inputs and passes them to OriginStopList
 * each time it is invoked.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.resource.StopResource
import app.ui.bookinfo.BookInfoState

class StopListContent(
    private val stops: List<StopResource>,
    private val state: BookInfoState,
    private val analytics: CancelContinuation,
    private val onStopClick: CardState
) {
    @Composable
    operator fun invoke() {
        OriginStopList(stops, state, analytics, onStopClick)
    }
}
