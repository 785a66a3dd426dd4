/*
 * Packages the selected date, the optional min and max bounds and both callbacks in an object
 * whose invocation passes them unchanged to DatePickerEncoder.DatePickerDialog.
 */
package timerange

import androidx.compose.runtime.Composable
import datepicker.DatePickerEncoder
import java.time.LocalDate

class DatePickerDialogBridge(
    val selectedDate: LocalDate?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val onDismiss: () -> Unit,
    val onAccept: (LocalDate) -> Unit,
) {

    @Composable
    operator fun invoke() {
        DatePickerEncoder.DatePickerDialog(
            selectedDate = selectedDate,
            minDate = minDate,
            maxDate = maxDate,
            onDismiss = onDismiss,
            onAccept = onAccept
        )
    }

}
