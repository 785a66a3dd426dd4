/*
 * Shows a read-only input field with a clock icon that displays the current time range, and opens
 * a range sheet when the enabled field is clicked. With no range set, the field shows a "today"
 * label if the date is today and stays empty otherwise. An accepted range is stored in the
 * remembered TimeRangeState, passed to onTimeRangeSelected, and the sheet closes. A null result
 * from the sheet only closes it. Whether the sheet is showing is held in a PickerState that is
 * remembered per readOnly value.
 */
package app.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.time.TimeRange
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import java.time.LocalDate
import timerange.Content as TimeRangeSheet
import app.confirmcode.InputField
import app.meep.format.DateFormatter.formatTimeRange
import util.text.isToday

@Composable
fun TimeRangePicker(
    modifier: Modifier = Modifier,
    date: LocalDate,
    range: TimeRange? = null,
    rangeStart: Int,
    rangeEnd: Int,
    label: String,
    prefix: String = stringResource(id = R.string.decorated_text_field_prefix_between_from),
    supportingText: String? = null,
    suffix: String? = null,
    enabled: Boolean,
    readOnly: Boolean,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit,
    onTimeRangeSelected: (TimeRange) -> Unit,
) {

    // The context is needed only to read the "today" label string when no range is set.
    val context = LocalContext.current

    // A new date or range from the caller rebuilds the state and discards the range picked
    // locally.
    val rangeState = remember(date, range) {
        TimeRangeState(
            range = range,
        )
    }

    // Changing readOnly recreates this state as None, which hides an open sheet.
    val pickerState = remember(readOnly) { mutableStateOf<PickerState>(PickerState.None) }

    Box(modifier = modifier) {
        val textFieldValue = rangeState.value.value?.let { calendarDate -> calendarDate.formatTimeRange() }
            ?: if (date.isToday()) context.getString(R.string.sheet_time_range_picker_today) else ""

        InputField(
            value = textFieldValue,
            onValueChange = {
            },
            modifier = modifier,
            label = label,
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.drawable_img_180px_clock),
                    contentDescription = null,
                )
            },
            enabled = enabled,
            readOnly = true,
            supportingText = supportingText,
            onClick = remember(enabled, onClick, pickerState, onDismiss) {
                {
                    if (enabled) {
                        // On click, onClick runs first, then the sheet opens, then onDismiss is
                        // called.
                        onClick(); pickerState.value = PickerState.TimePicker; onDismiss()
                    }
                }
            },
        )

        if (pickerState.value is PickerState.TimePicker) {
            val initialRange = rangeState.value.value
            val dialogOnCloseAction = remember(pickerState) {
                {
                    pickerState.value = PickerState.None
                }
            }
            // The state is updated before the callback and before closing, so the field already
            // shows the new range when the caller is notified.
            val dialogOnTimeRangeSelectedAction = remember(rangeState, onTimeRangeSelected, pickerState) {
                { timeRange: TimeRange ->
                    rangeState.updateValue(timeRange)
                    onTimeRangeSelected(timeRange)
                    pickerState.value = PickerState.None
                }
            }
            // rangeStart is passed as intervalMinutes and rangeEnd as durationMinutes. An accepted
            // null range falls through to the close action without storing or reporting anything.
            TimeRangeSheet(
                date = date,
                range = initialRange,
                intervalMinutes = rangeStart,
                durationMinutes = rangeEnd,
                dismiss = dialogOnCloseAction,
                onAccept = { timeRange -> timeRange?.let(dialogOnTimeRangeSelectedAction) ?: dialogOnCloseAction() },
            )
        }
    }

}
