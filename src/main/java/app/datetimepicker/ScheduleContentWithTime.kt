/*
 * Bundles a picker state snapshot, limits, a fixed selected index and callbacks, and renders them
 * through DateTimeFields when invoked. It makes the same call as TabRowPagerContent, except that
 * the caller supplies the modifier and the index instead of the pager page and theme padding.
 */
package app.datetimepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.meep.domain.models.time.TimeRange
import java.time.LocalTime

class ScheduleContentWithTime(
    private val modifier: Modifier,
    private val schedule: DateTimePickerState,
    private val days: DateTimePickerDepartureLimits,
    private val timeRanges: DateTimePickerArrivalLimits,
    private val enabled: Boolean,
    private val selectedIndex: Int,
    private val handlers: DateTabChangeHandler,
    private val onAdd: () -> Unit,
    private val onEditTime: (DepartureType, LocalTime) -> Unit,
    private val onDelete: () -> Unit,
    private val onEditRange: (DepartureType, TimeRange?) -> Unit,
    private val changed: Int,
    private val changedTwo: Int
) {
    @Composable
    operator fun invoke() {
        // onAdd and onDelete share the type () -> Unit and are passed by position, so swapping
        // them here would compile but run the wrong action.
        DateTimeFields(
            modifier,
            schedule,
            days,
            timeRanges,
            enabled,
            selectedIndex,
            handlers,
            onAdd,
            onEditTime,
            onDelete,
            onEditRange
        )
    }
}
