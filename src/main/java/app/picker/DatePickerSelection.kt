package app.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate

/**
 * The date field in its callers' terms (the ferry trip plan's `DatePickerSection`): [title] as its label, [selectedDate]
 * as its date; the build's [DatePicker] shows its calendar and hands the picked day to [onDateSelected]. Its dialog has no
 * cancel callback, so [onCancel] is not called; [displayDate] is the month it opens on when nothing is picked, today.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate?,
    displayDate: LocalDate,
    title: String,
    onDateSelected: (LocalDate) -> Unit,
    onCancel: () -> Unit,
) = DatePicker(modifier = modifier, date = selectedDate, label = title, onDateSelected = onDateSelected)
