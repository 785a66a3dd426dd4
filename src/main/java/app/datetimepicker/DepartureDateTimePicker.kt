/*
 * Renders a small labeled departure button whose text summarizes the chosen departure time, and
 * opens a time-range dialog when it is tapped. A remembered boolean is the only local state: the
 * button sets it, and the dialog's confirm and dismiss callbacks clear it. Picked values leave
 * only through callbacks, so the caller owns the departure time and must pass the new value back
 * in for the label to change.
 */
package app.datetimepicker

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.R
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.theme.LocalAppIconography
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import app.datetimepicker2.DateTimePickerDepartureState
import timerange.TimePickerDialogs
import app.meep.format.DateFormatter.formatShortDateTime

@Composable
fun DepartureDateTimePicker(
    modifier: Modifier = Modifier,
    departureDateTime: OffsetDateTime,
    time: OffsetDateTime,
    departureLimits: DateTimePickerDepartureLimits,
    arrivalLimits: DateTimePickerArrivalLimits,
    list: List<DepartureType>,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    onSelectDate: () -> Unit = NoOpSelectDateAction,
    onSelectTime: () -> Unit = NoOpSelectTimeAction,
    onSelectArrival: () -> Unit = NoOpSelectArrivalAction,
    onConfirm: () -> Unit = NoOpConfirmAction,
    onCancel: () -> Unit = NoOpCancelAction,
    onSelectedDateTime: (DateTimePickerState) -> Unit,
    onDepartureTypeSelected: (DepartureType) -> Unit = NoOpSelectionHandler
) {
    val iconography = LocalAppIconography.current
    val context = LocalContext.current
    // Held with remember, so the open flag survives recomposition but resets to closed if this
    // composable leaves the composition.
    var pickerOpen by remember {
        mutableStateOf(false)

    }

    // Read again on every recomposition and handed to the dialog as its arrival time.
    val offsetDateTime = OffsetDateTime.now()
    val departureOptions = list
    // Branches are checked in order, so a time earlier today matches the first one and reads as
    // now, not today; the label is only recalculated on recomposition, so a future time that
    // passes keeps its old text until then.
    val title = when {
        departureDateTime.isBefore(OffsetDateTime.now()) ->
            context.getString(R.string.depart_at) + " " + context.getString(R.string.now_data_placeholder)

        // Compares the date in the value's own offset with the device's current local date;
        // anything else falls to two-digit day, short month name and 24-hour time.
        departureDateTime.toLocalDate() == LocalDate.now() ->
            context.getString(R.string.depart_today) + " " + departureDateTime.formatShortDateTime()

        else ->
            context.getString(R.string.depart_at) + " " + departureDateTime.format(DateTimeFormatter.ofPattern("dd MMM, HH:mm"))
    }
    val icon = iconography.departure

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A tap calls onDismiss first and then opens the dialog in the same click.
        labeledButton(
            modifier = Modifier,
            size = ButtonSize.SMALL,
            text = title,
            leadingIcon = icon,
            onClick = {
                onDismiss()
                pickerOpen = true
            }
        )
        if (pickerOpen) {
            // Confirm closes the dialog before passing the picked state up, while dismiss calls
            // onCancel before closing; the add, edit, delete and delay-finished callbacks go
            // straight to the date, time, arrival and confirm handlers.
            TimeRangeDialog(
                departureDateTime = departureDateTime,
                arrivalDateTime = offsetDateTime,
                departureLimits = departureLimits,
                arrivalLimits = arrivalLimits,
                types = departureOptions,
                // The dialog's enabled switches on range mode; this picker sets a single time.
                enabled = false,
                readOnly = false,
                onConfirmClick = {
                    pickerOpen = false
                    onSelectedDateTime(it)
                },
                onDismiss = {
                    onCancel()
                    pickerOpen = false
                },
                onAdd = onSelectDate,
                onEdit = onSelectTime,
                onDelete = onSelectArrival,
                onDelayFinished = onConfirm,
                onSelect = onDepartureTypeSelected
            )
        }
    }
}
