/*
 * Shows a Material 3 time picker inside an alert dialog and reports the chosen hour and minute as
 * a LocalTime. The picker state is created once and is read only when the select button is
 * pressed. The title comes from PickerComposables, and closing the dialog is left to the caller
 * through the dismiss callback.
 */
package timerange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.labeledButton
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import java.time.LocalTime

object TimePickerDialogs {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TimePickerDialog(
        time: LocalTime? = null,
        dismiss: () -> Unit,
        onAccept: (LocalTime) -> Unit
    ) {
        // Starts at the given time, or at the current clock hour and minute when none is given;
        // because the state is remembered, later changes to time do not reset it.
        val timePickerState = rememberTimePickerState(
            initialHour = time?.hour ?: LocalTime.now().hour,
            initialMinute = time?.minute ?: LocalTime.now().minute
        )

        // Accepting does not call dismiss, so the caller must close the dialog itself; hour 14 and
        // minute 5 become 14:05 with zero seconds.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                labeledButton(
                    modifier = Modifier.padding(horizontal = LocalAppSpacing.current.s),
                    text = stringResource(R.string.Select_date),
                    onClick = {
                        onAccept.invoke(LocalTime.of(timePickerState.hour, timePickerState.minute))
                    }
                )
            },
            dismissButton = {
                labeledButton(
                    modifier = Modifier.padding(horizontal = LocalAppSpacing.current.medium),
                    text = stringResource(R.string.confirm),
                    onClick = {
                        dismiss.invoke()
                    }
                )
            },
            title = PickerComposables.ComposableTitle,
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The primary material colour is used for both the clock container and the
                    // selector.
                    TimePicker(
                        state = timePickerState,
                        colors = TimePickerDefaults.colors(
                            containerColor = LocalAppColors.current.materialColors.primary,
                            selectorColor = LocalAppColors.current.materialColors.primary
                        )
                    )
                }
            }
        )
    }

}
