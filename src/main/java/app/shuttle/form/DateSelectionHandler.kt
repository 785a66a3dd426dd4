package app.shuttle.form

import app.datetimepicker2.DateTimePickerState
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Reports the picked departure as epoch millis and stores it in the draft.
 */
class DateSelectionHandler(
    private val onDateChanged: (Long) -> Unit,
    private val onUpdate: (BookingUiState) -> Unit,
    private val draft: BookingUiState
) : Function1<DateTimePickerState, Unit> {
    public override operator fun invoke(it: DateTimePickerState) {
        // Uses the system zone's offset in force at the picked date, so daylight-saving changes
        // between today and the departure are accounted for.
        val instant = LocalDateTime.of(it.departure.date, it.departure.time)
            .atZone(ZoneId.systemDefault()).toInstant()
        onDateChanged.invoke(instant.toEpochMilli())
        // A new departure clears the previously chosen arrival.
        onUpdate(draft.copy(departure = it.toOffsetDateTime(), arrival = null))
    }
}
