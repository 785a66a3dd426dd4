package app.datetimepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.ui.buttons.labeledButton

/** The text button under the date-time picker that opens the time range choice. */
@Composable
fun TimeRangeButton(onClick: () -> Unit) {
    labeledButton(
        text = stringResource(R.string.time_range_title),
        leadingIcon = AppTheme.icons.clock,
        onClick = onClick,
    )
}
