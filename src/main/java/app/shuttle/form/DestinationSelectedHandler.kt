/*
 * Handles a destination stop picked from the search list: it writes the stop's name into the
 * query, updates the form and tracks the choice, then closes the picker.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState
import app.meep.domain.models.resource.StopResource
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.tracking.events.BookToLocationEvent
import app.tracking.events.Tracker

internal class DestinationSelectedHandler(
    private val state: BookingUiState,
    private val onSelected: (BookingUiState) -> Unit,
    private val analytics: Tracker,
    private val query: MutableState<String>,
    private val pickerFocus: MutableState<SearchFocus?>,
) : (StopResource) -> Unit {
    override fun invoke(stop: StopResource) {
        query.value = stop.name ?: ""
        val destination = state.dropoffStop

        // Re-picking the current dropoff skips both onSelected and the tracking event, so the same
        // choice is not reported twice.
        if (stop != destination) {
            onSelected(state.copy(dropoffStop = stop))
            analytics.trackEvent(BookToLocationEvent(stop.name ?: ""))
        }
        pickerFocus.value = SearchFocus.None
    }
}
