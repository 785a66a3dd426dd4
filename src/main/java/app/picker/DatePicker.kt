package app.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import app.confirmcode.InputField
import app.theme.AppTheme
import datepicker.DatePickerEncoder.Companion.DatePickerDialog
import app.meep.format.DateFormatter.formatShortDate
import androidx.compose.ui.focus.FocusRequester
import java.time.LocalDate

/**
 * Composes a date picker with a text field to display the selected date.
 *
 * @param modifier The modifier to be applied to the text field.
 * @param date The initial date to be displayed in the text field.
 * @param minDate The minimum date that can be selected.
 * @param maxDate The maximum date that can be selected.
 * @param label The label of the text field.
 * @param placeholder The placeholder text to be displayed in the text field.
 * @param supportingText The supporting text to be displayed below the text field.
 * @param suffix The suffix to be displayed in the text field.
 * @param readOnly Whether clicking the text field is ignored instead of opening the picker.
 * @param resetPicker Key that closes the picker again when it changes.
 * @param onFieldClick The callback to be invoked when the text field is clicked.
 * @param onPickerOpened The callback to be invoked when the date picker is opened.
 * @param onDateSelected The callback to be invoked when a date is selected.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    date: LocalDate? = null,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    label: String,
    placeholder: String = "",
    supportingText: String? = null,
    suffix: String? = null,
    readOnly: Boolean = false,
    resetPicker: Boolean = false,
    onFieldClick: () -> Unit = { },
    onPickerOpened: () -> Unit = { },
    onDateSelected: (LocalDate) -> Unit,
) {
    // Keyed on date, so a new date from the caller replaces the held state and drops any value
    // picked locally since.
    val dateState = remember(date) { DateState(date) }
    // Stays the same across recompositions, so the text field keeps one interaction source for its
    // whole life.
    val interactionSource = remember { FocusRequester() }
    // Keyed on resetPicker, so flipping that flag builds a fresh state that starts closed, even
    // while the dialog is showing.
    val pickerMode = remember(resetPicker) {
        mutableStateOf<PickerMode>(PickerMode.None)
    }

    Box {
        // A null date shows as an empty field, which lets the placeholder appear.
        val textFieldValue = dateState.value.value?.let {
            it.formatShortDate()
        } ?: ""

        // The field is always read-only; the date can only change through the dialog, never by
        // typing.
        InputField(
            value = textFieldValue,
            modifier = modifier,
            focusRequester = interactionSource,
            readOnly = true,
            onValueChange = {},
            label = label,
            placeholder = placeholder,
            trailingIcon = { Icon(AppTheme.icons.calendar.painter(), contentDescription = null) },
            supportingText = supportingText,
            onClick = {
                if (!readOnly) {
                    onFieldClick()
                    interactionSource.requestFocus()
                    // Setting the mode here is what shows the dialog on the next recomposition.
                    pickerMode.value = PickerMode.DatePicker
                    onPickerOpened()
                }
            }
        )

        // The dialog exists only while the mode is DatePickerMode; dismissing or confirming sets
        // the mode back to PickerModeNone, which removes it.
        if (pickerMode.value is PickerMode.DatePicker) {
            DatePickerDialog(
                selectedDate = dateState.value.value,
                minDate = minDate,
                maxDate = maxDate,
                onDismiss = {
                    pickerMode.value = PickerMode.None
                },
                onAccept = { selectedDate ->
                    dateState.value.value = selectedDate
                    onDateSelected(selectedDate)
                    pickerMode.value = PickerMode.None
                }
            )
        }
    }
}
