/*
 * Sets the departure stop, fills the destination automatically when only one other stop remains,
 * and reruns the search if the flag allows it.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.resource.StopResource
import app.ui.bookinfo.BookInfoState

// Stop selected handler
internal class StopSelectedHandler(
    private val viewModel: TripSearchViewModel,
    private val stateHolder: MutableState<BookInfoState>,
    private val stopsState: MutableState<List<StopResource>>
) : (StopResource) -> Unit {
    override fun invoke(data: StopResource) {
        // Reselecting the current origin returns early.
        if (data != stateHolder.value.selectedStopFrom) {
            // Example: stops [A, B] with A selected leaves [B], so B becomes selectedStopTo. With
            // [A, B, C], two stops remain and the previous destination is kept.
            val filteredStops = stopsState.value - data
            // With a single remaining stop, it becomes the destination
            stateHolder.value = stateHolder.value.copy(
                selectedStopFrom = data,
                selectedStopTo = if (filteredStops.size == 1) filteredStops.single() else stateHolder.value.selectedStopTo
            )
            if (stateHolder.value.isSearchEnabled.value) {
                viewModel.searchTrips(stateHolder.value)
            }
        }
    }
}
