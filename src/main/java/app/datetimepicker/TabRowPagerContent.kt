/*
 * Renders one pager page of the picker by showing DateTimeFields with the shared state, limits,
 * handlers and callbacks. The instance keeps no per-page state, so one object can serve every
 * page. The page index supplied by the pager is the only value that differs between pages, and it
 * is passed on as the selected index.
 */
package app.datetimepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.meep.domain.models.time.TimeRange
import app.theme.AppTheme
import java.time.LocalTime

class TabRowPagerContent(
    private val schedule: DateTimePickerState,
    private val days: DateTimePickerDepartureLimits,
    private val timeRanges: DateTimePickerArrivalLimits,
    private val enabled: Boolean,
    private val handlers: DateTabChangeHandler,
    private val onAdd: () -> Unit,
    private val onEditTime: (DepartureType, LocalTime) -> Unit,
    private val onDelete: () -> Unit,
    private val onEditRange: (DepartureType, TimeRange?) -> Unit
) {
    @Composable
    operator fun PagerScope.invoke(index: Int) {
        val spacing = AppTheme.LocalAppSpacing.current.s
        // Padding uses the theme spacing s on start, top and end with none at the bottom, as the
        // update button in ProgressIndicatorContent does.
        DateTimeFields(
            Modifier
                .padding(start = spacing, top = spacing, end = spacing, bottom = 0.dp),
            schedule,
            days,
            timeRanges,
            enabled,
            index,
            handlers,
            onAdd,
            onEditTime,
            onDelete,
            onEditRange
        )
    }
}
