/*
 * Picker callback that stores the picked date-time as the draft's arrival, leaves departure and
 * every other draft field as they are, and passes the copy to onUpdate.
 */
package app.shuttle.form

import app.datetimepicker2.DateTimePickerState
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

class DateTimeChangeHandler(
    private val onUpdate: (BookingUiState) -> Unit,
    private val draft: BookingUiState
) : Function1<DateTimePickerState, Unit> {
    public override operator fun invoke(it: DateTimePickerState) {
        onUpdate(draft.copy(arrival = it.toOffsetDateTime()))
    }
}
