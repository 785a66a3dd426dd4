package app.datetimepicker

import androidx.compose.runtime.Composable
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import app.meep.domain.models.time.TimeRange
import java.time.LocalTime

/**
 * The date-time dialog card's body: the leg selector over the picker state, with tabs only when
 * more than one leg type can be picked. readOnly is kept for the callers' order; the fields are
 * drawn editable.
 */
@Composable
fun AppCardContent(
    state: DateTimePickerState,
    departureLimits: DateTimePickerDepartureLimits,
    arrivalLimits: DateTimePickerArrivalLimits,
    types: List<DepartureType>,
    enabled: Boolean,
    readOnly: Boolean,
    handler: DateTabChangeHandler,
    onTimeSelected: (DepartureType, LocalTime) -> Unit,
    onTimeRangeSelected: (DepartureType, TimeRange?) -> Unit,
    onTimeRangeClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onSelect: (DepartureType) -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit
) {
    TripLegSelector(
        state = state,
        departureLimits = departureLimits,
        arrivalLimits = arrivalLimits,
        types = types,
        showTabs = types.size > 1,
        enabled = enabled,
        handler = handler,
        onDateClick = onTimeSelected,
        onTimeClick = onTimeRangeSelected,
        onTimeRangeClick = onTimeRangeClick,
        onConfirmClick = onConfirmClick,
        onSelect = onSelect,
        onAdd = onDateClick,
        onEdit = onTimeClick
    )
}
