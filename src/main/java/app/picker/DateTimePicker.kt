/*
 * Shows a read-only text field holding the departure time, formatted with a pipe separator, with
 * an icon button that opens TimeRangeDialog. A remembered PickerSelection state drives the flow.
 * ResetStateAction sets it to DateTimePicker, and the dialog is shown while it holds that value.
 * Choosing a value through DateTimeSelectHandler, or dismissing the dialog, sets it back to None
 * before the caller's callback runs.
 */
package app.picker

import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.datetimepicker.DepartureType
import app.datetimepicker.TimeRangeDialog
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.confirmcode.DecoratedTextField
import java.time.OffsetDateTime

@Composable
fun DateTimePicker(
    modifier: Modifier?,
    departureTime: OffsetDateTime?,
    arrivalTime: OffsetDateTime?,
    minTime: DateTimePickerDepartureLimits,
    maxTime: DateTimePickerArrivalLimits = DateTimePickerArrivalLimits(),
    accessibility: List<DepartureType> = listOf(DepartureType.DEPARTURE),
    worseAccessibility: Boolean,
    departureLabel: String?,
    arrivalLabel: String?,
    minLabel: String?,
    showDate: Boolean,
    dateLabel: String?,
    onDismiss: () -> Unit = {},
    onSelected: (DateTimePickerState) -> Unit
) {
    // Taken on every recomposition, so the dialog's arrivalTime follows the current clock when the
    // caller passes none.
    val currentTime =OffsetDateTime.now()
    val maxTimeVal = maxTime
    val accessibilityVal=accessibility
    // Starts as None, so the dialog stays hidden until the icon is clicked, and remember keeps the
    // choice across recompositions.
    val selection = remember { mutableStateOf<PickerSelection>(PickerSelection.None) }

    // enabled is passed as true, so each click runs EmptyAction and opens the dialog.
    val resetAction = remember(true, EmptyAction) {
        ResetStateAction(
            true,
            EmptyAction,
            selection
        )
    }

    // A null departure time, or a null result from the formatter, leaves the field empty.
    val depDateTimeTxt:String=if(departureTime!=null){
        departureTime.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE)?:""
    }else{
        ""
    }


    // The caller's modifier goes to the text field, not to this Box.
    Box(modifier =Modifier ,Alignment.TopStart) {
        
        DecoratedTextField(
            label = departureLabel,
            value = depDateTimeTxt,
            hint = "",
            onValueChange = IgnoreString,
            readOnly = true,
            trailingIcon = { IconButton(onClick = resetAction, content = DateTimePickerLambdas.lambda) },
            placeholder = arrivalLabel,
            modifier = modifier ?: Modifier
        )
        // Reading the state here means a change of selection recomposes this block, which adds or
        // removes the dialog.
        if (selection.value is PickerSelection.DateTimePicker) {
            // Keyed on onSelected, so a new caller callback builds a new handler instead of
            // reusing the old one.
            val configuration = remember(onSelected) {
                DateTimeSelectHandler(
                    selection,
                    onSelected
                )
            }
            val onDismissHandler = remember { ResetHandler(selection) }
            // With no departure time the dialog starts at the current moment, and with no arrival
            // time it uses currentTime from this composition.
            TimeRangeDialog(
                initialDateTime = departureTime?:OffsetDateTime.now(),
                arrivalTime = arrivalTime ?: currentTime,
                minTime = minTime,
                maxTime = maxTimeVal,
                accessibility = accessibilityVal,
                worseAccessibility = worseAccessibility,
                showDate = showDate,
                onSelected = configuration,
                onDismiss = { selection.value = PickerSelection.None; onDismiss() },
                )
        }
    }
}
