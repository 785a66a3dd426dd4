/*
 * Shows a small labelled button that summarises the chosen departure date and time range, and
 * opens a time-range dialog from it. A remembered RangePickerMode decides whether the dialog is
 * shown. Clicking the button calls onDismiss and then switches the mode to open. Confirming or
 * dismissing the dialog switches it back. The dialog's own callbacks are forwarded directly to the
 * parameters of this composable.
 */
package app.datetimepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.datetimepicker2.DateTimePickerState
import app.meep.R
import app.meep.domain.models.time.TimeRange
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import app.meep.format.DateFormatter.formatTimeRange
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import app.theme.LocalIcons
import util.text.isTodayOffset

@Composable
fun DateTimePicker(
    modifier: Modifier,
    departureDateTime: OffsetDateTime,
    range: TimeRange?,
    onSelectedDateTime: (DateTimePickerState) -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onTimeSelectedAction: () -> Unit,
    onDateSelected: () -> Unit,
    onTimeChanged: () -> Unit,
    onRangeChanged: () -> Unit,
    onTabSelected: (DepartureType) -> Unit,
) {


    val context = LocalContext.current
    // Remembered across recompositions and starts closed, so the dialog appears only after a
    // button click.
    val rangePickerState = remember { mutableStateOf<RangePickerMode>(RangePickerMode.NoRangePickerMode) }

    // The label has three cases. Today with no range shows the departure label followed by the
    // vehicle-types string. Today with a range shows the departure label followed by the formatted
    // range. Any other day shows the date followed by the range, if any.
    val buttonText = if (departureDateTime.isTodayOffset() && range == null) {
        val departureNow = context.getString(R.string.departure_filter)
        val carsharingNow = context.getString(R.string.all_vehicle_types)
        "$departureNow: $carsharingNow"
    } else if (departureDateTime.isTodayOffset() && range != null) {
        val departureNow = context.getString(R.string.departure_filter)
        val timeRange = range.formatTimeRange()
        "$departureNow: $timeRange"
    } else {
        // The "dd MMM" pattern gives a two-digit day and an abbreviated month name in the default
        // locale.
        val dateString = departureDateTime.format(DateTimeFormatter.ofPattern("dd MMM"))
        // A missing range, or a null result from formatTimeRange, leaves nothing after the colon.
        val timeRange = if (range != null) range.formatTimeRange() ?: "" else ""
        "$dateString: $timeRange"
    }

    // onDismiss runs before the mode changes, so the caller is notified first and the dialog opens
    // on the next recomposition.
    val resetFilters: () -> Unit = {
        onDismiss()
        rangePickerState.value = RangePickerMode.DateTimeRangePickerMode
    }

    Box {
        labeledButton(
            modifier = modifier,
            size = ButtonSize.SMALL,
            text = buttonText,
            leadingIcon = LocalIcons.current.reset,
            onClick = resetFilters
        )

        when (rangePickerState.value) {
            is RangePickerMode.DateTimeRangePickerMode -> {
                // The dialog's arrival moment is the current time, read again on every
                // recomposition while it is open.
                val currentDate = OffsetDateTime.now()
                // Confirming closes the dialog before passing the chosen state to
                // onSelectedDateTime. Dismissing calls onCancel first and then closes it.
                TimeRangeDialog(
                    departureDateTime = departureDateTime,
                    arrivalDateTime = currentDate,
                    range = range,
                    enabled = true,
                    readOnly = false,
                    onConfirmClick = {
                        rangePickerState.value = RangePickerMode.NoRangePickerMode
                        onSelectedDateTime(it)
                    },
                    onDismiss = {
                        onCancel()
                        rangePickerState.value = RangePickerMode.NoRangePickerMode
                    },
                    onAdd = onTimeSelectedAction,
                    onEdit = onRangeChanged,
                    onDelete = onTimeChanged,
                    onSelect = onTabSelected,
                    onDelayFinished = onDateSelected
                )
            }

            // While closed, only the button is drawn.
            RangePickerMode.NoRangePickerMode -> {}
        }
    }
}
