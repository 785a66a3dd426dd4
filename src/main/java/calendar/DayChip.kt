/*
 * Renders one weekday as a Material filter chip. The caller decides which days are selected and
 * how names are formatted, and gets the tapped day back through onDaySelected.
 */
package calendar

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.ui.StringText
import java.time.DayOfWeek
import java.time.format.TextStyle

/** A chip for one day of the week, showing the day's short name; tapping it reports the day. */
@Composable
fun DayChip(
    modifier: Modifier,
    selected: Boolean,
    day: DayOfWeek,
    dayName: (TextStyle) -> String,
    onDaySelected: (DayOfWeek) -> Unit,
) {
    val colors = LocalAppColors.current
    // Selected chips sit on the primary colour, so their label switches to onPrimary to stay
    // readable.
    val textColor = if (selected) colors.materialColors.onPrimary else colors.textBase
    FilterChip(
        selected = selected,
        onClick = { onDaySelected(day) },
        label = { StringText(dayName(TextStyle.SHORT), color = textColor) },
        modifier = modifier,
        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = colors.primary),
    )
}
