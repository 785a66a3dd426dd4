/*
 * Handles a pickup stop picked from the search list. The query shows the stop's name. A stop
 * different from the current pickup clears the error text, resets the dropoff, is reported to
 * onStopPickedFromMap and is tracked. The picker closes in every case.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState
import app.meep.domain.models.resource.StopResource
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.tracking.events.BookFromLocationEvent
import app.tracking.events.Tracker

internal class StopSelectedHandler(
    private val state: BookingUiState,
    private val onSelected: (BookingUiState) -> Unit,
    private val onStopPickedFromMap: (StopResource) -> Unit,
    private val analytics: Tracker,
    private val query: MutableState<String>,
    private val error: MutableState<String>,
    private val pickerFocus: MutableState<SearchFocus?>,
) : (StopResource) -> Unit {
    override fun invoke(stop: StopResource) {
        query.value = stop.name ?: ""
        val origin = state.pickUpStop
        // The comparison uses StopResource's equals, so re-picking an equal stop keeps the chosen
        // destination and sends no event.
        if (stop != origin) {
            error.value = ""
            // A new origin clears the chosen destination
            onSelected(state.copy(pickUpStop = stop, dropoffStop = null))

            onStopPickedFromMap(stop)
            analytics.trackEvent(BookFromLocationEvent(stop.name ?: ""))
        }
        pickerFocus.value = SearchFocus.None
    }
}
