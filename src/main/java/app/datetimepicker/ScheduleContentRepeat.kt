/*
 * Holds a picker state snapshot, the two limit objects, the day list, the flags, the handlers and
 * the callbacks. When invoked as a composable, it forwards fourteen of them by position to
 * AppCardContent. Here the value named days carries departure limits and timeRanges carries
 * arrival limits, in that order.
 */
package app.datetimepicker

import androidx.compose.runtime.Composable
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.meep.domain.models.time.TimeRange
import java.time.LocalTime

class ScheduleContentRepeat(
    private val schedule: DateTimePickerState,
    private val days: DateTimePickerDepartureLimits,
    private val timeRanges: DateTimePickerArrivalLimits,
    private val timeRangeList: List<DepartureType>,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val handlers: DateTabChangeHandler,
    private val onEditTime: (DepartureType, LocalTime) -> Unit,
    private val onEditRange: (DepartureType, TimeRange?) -> Unit,
    private val onAdd: () -> Unit,
    private val scope: () -> Unit,
    private val onDelete: (DepartureType) -> Unit,
    private val onAddTime: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val changedTwo: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, and onAdd, scope, onAddTime and onDismiss all have the type ()
        // -> Unit. Reordering them here would still compile but would attach each action to the
        // wrong slot.
        AppCardContent(
            schedule,
            days,
            timeRanges,
            timeRangeList,
            enabled,
            readOnly,
            handlers,
            onEditTime,
            onEditRange,
            onAdd,
            scope,
            onDelete,
            onAddTime,
            onDismiss
        )
    }
}
