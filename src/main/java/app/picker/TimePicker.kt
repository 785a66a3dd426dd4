/*
 * Shows a read-only input field with a time icon and the formatted current time, and opens a
 * time-picker dialog when the enabled field is clicked. A picked time is raised to minTime if it
 * is earlier. It is then written into the remembered TimeState, reported through onTimeSelected,
 * and the dialog closes. The dialog's visibility lives in a separate remembered mode state, so the
 * selected value and the open state change independently.
 */
package app.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import java.time.LocalTime
import timerange.TimePickerDialogs.TimePickerDialog
import app.meep.format.DateFormatter.formatTime

@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    time: LocalTime? = null,
    minTime: LocalTime? = null,
    label: String,
    prefix: String = "",
    supportingText: String? = null,
    suffix: String? = null,
    enabled: Boolean,
    readOnly: Boolean,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) {

    // Keyed on time, so when the caller passes a different time a fresh TimeState replaces it, and
    // any value picked locally since is dropped.
    val timeState = remember(time) {
        TimeState(
            time = time,
        )
    }

    // Keyed on readOnly, so toggling readOnly recreates the state as None and closes an open
    // dialog.
    val pickerMode = remember(readOnly) { mutableStateOf<TimePickerMode>(TimePickerMode.None) }

    Box(modifier = modifier) {
        val textFieldValue = timeState.value.value?.let { dateTime -> dateTime.formatTime() } ?: ""

        // The minimum time is only hinted once an initial time is given
        val surfaceSupportingText = supportingText ?: (if (minTime != null && time != null) minTime else null)?.let {
            // A caller-supplied supportingText always wins. For example, with no supportingText,
            // minTime 09:00 and time 10:00, the hint shows the formatted 09:00.
            stringResource(R.string.decorated_text_field_min_time, it.formatTime())
        }

        // readOnly is forced true and edits are ignored, so the value changes only through the
        // dialog.
        app.confirmcode.InputField(
            value = textFieldValue,
            onValueChange = {
            },
            modifier = modifier,
            label = label,
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.drawable_img_180px_time_field),
                    contentDescription = null,
                )
            },
            enabled = enabled,
            readOnly = true,
            supportingText = surfaceSupportingText,
            onClick = remember(enabled, onClick, pickerMode, onDismiss) {
                {
                    if (enabled) {
                        // The order is onClick, then open the dialog, then onDismiss, all on the
                        // same click.
                        onClick(); pickerMode.value = TimePickerMode.TimePicker; onDismiss()
                    }
                }
            },
        )

        // The dialog is composed only while the mode is TimePicker; setting it back to None
        // removes it on the next recomposition.
        if (pickerMode.value is TimePickerMode.TimePicker) {
            val initialTime = timeState.value.value
            val dialogOnTimeSelectedAction = { originalTime: LocalTime ->
                val modifiedTime = if (minTime == null || !originalTime.isBefore(minTime.withSecond(0).withNano(0))) {
                    originalTime
                } else {
                    minTime
                }
                timeState.updateValue(modifiedTime)
                onTimeSelected(modifiedTime)
                pickerMode.value = TimePickerMode.None
            }
            // Closing only resets the mode; the stored time and onTimeSelected are left untouched.
            val dialogOnCloseAction = remember(pickerMode) {
                {
                    pickerMode.value = TimePickerMode.None
                }
            }
            TimePickerDialog(
                time = initialTime,
                dismiss = dialogOnCloseAction,
                onAccept = dialogOnTimeSelectedAction,
            )
        }
    }

}
