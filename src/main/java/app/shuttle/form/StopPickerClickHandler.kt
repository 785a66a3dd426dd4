/*
 * Click callback for the stop picker that records the primary-click tracking event first, then
 * passes the form state unchanged to onSelected.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.tracking.events.BookPrimaryClickAction
import app.tracking.events.Tracker

internal class StopPickerClickHandler(
    private val analytics: Tracker,
    private val onSelected: (BookingUiState) -> Unit,
) : (BookingUiState) -> Unit {
    override fun invoke(state: BookingUiState) {
        analytics.trackEvent(BookPrimaryClickAction)
        onSelected(state)
    }
}
