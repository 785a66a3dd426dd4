/*
 * Renders a themed Material 3 date picker bound to a DatePickerState owned by the caller, so other
 * code reading that same state sees the taps made here.
 */
package timerange

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerButtonsContent(val dateState: DatePickerState) {

    /**
     * Declared as a ColumnScope extension, so it can only be invoked with a ColumnScope receiver,
     * such as inside a Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // The two material colours are passed positionally to DatePickerDefaults.colors.
        val textFieldColors = DatePickerDefaults.colors(
            LocalAppColors.current.materialColors.surface,
            LocalAppColors.current.materialColors.primary
        )

        // Title, headline and mode toggle are suppressed, leaving only the calendar view.
        DatePicker(
            state = dateState,
            modifier = Modifier,
            title = null,
            headline = null,
            showModeToggle = false,
            colors = textFieldColors
        )
    }
}
