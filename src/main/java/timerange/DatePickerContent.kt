/*
 * Shows a select button that turns the chosen day in the shared picker state into a LocalDate and
 * passes it to the callback.
 */
package timerange

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.labeledButton
import app.theme.LocalAppSpacing
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerContent(val dateState: DatePickerState, val onDateSelected: (LocalDate) -> Unit) {

    @Composable
    operator fun invoke() {
        // Disabled while no date is selected, so a click normally finds a non-null value in the
        // state.
        labeledButton(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.s),
            text = stringResource(R.string.Select_date),
            disabled = dateState.selectedDateMillis == null,
            onClick = {
                // The picker reports the selected day as midnight UTC.
                onDateSelected(
                    dateState.selectedDateMillis?.let {
                        // Reading the instant at UTC keeps the calendar day intact, so 0 millis
                        // gives 1970-01-01; the now() fallback only covers a null value read at
                        // click time.
                        Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                    } ?: LocalDate.now()
                )
            }
        )
    }

}
