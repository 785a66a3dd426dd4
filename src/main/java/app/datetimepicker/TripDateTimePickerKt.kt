/*
 * Builds the trip date and time picker in Compose. TimeRangeDialog clamps the incoming departure
 * and arrival values against their limits into one remembered picker state, fades its content in
 * after the first composition, and sends dismissal through HideAfterDelay. TripLegSelector shows
 * the legs either as tabs or as a single leg, then adds a range button and a confirm button.
 * DateTimeFields draws one leg's date picker followed by a time picker or a time range picker. The
 * index TAB_DEPARTURE or TAB_ARRIVAL decides which half of the state and which limits each field
 * reads, and callbacks carry the user's picks back out.
 */
package app.datetimepicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerArrivalState
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerDepartureState
import app.datetimepicker2.DateTimePickerState as DateTimePickerImpl
import app.meep.R
import app.meep.domain.models.time.TimeRange
import app.picker.DatePicker
import app.picker.TimePicker
import app.picker.TimeRangePicker
import app.tabs.TabsPane
import app.theme.LocalAppAnimations
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.buttons.button
import app.ui.StringText
import kotlinx.coroutines.launch
import util.text.isToday
import util.text.isTodayOffset
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/** Departure tab index reference. */
private const val TAB_DEPARTURE = 0

/** Arrival tab index reference. */
private const val TAB_ARRIVAL = 1

/**
 * Dialog wrapper coordinating state for the departure/arrival time range picker.
 *
 * Handles delayed visibility and dismiss wiring.
 */
@Composable
fun TimeRangeDialog(
    modifier: Modifier = Modifier,
    departureDateTime: OffsetDateTime,
    arrivalDateTime: OffsetDateTime,
    range: TimeRange? = null,
    departureLimits: DateTimePickerDepartureLimits = DateTimePickerDepartureLimits(),
    arrivalLimits: DateTimePickerArrivalLimits = DateTimePickerArrivalLimits(),
    types: List<DepartureType> = listOf(DepartureType.DEPARTURE),
    enabled: Boolean = true,
    readOnly: Boolean,
    onConfirmClick: (DateTimePickerImpl) -> Unit,
    onDismiss: () -> Unit,
    onEdit: () -> Unit = NoOpAction,
    onAdd: () -> Unit = NoOpCallback,
    onDelayFinished: () -> Unit = NoOpTrigger,
    onSelect: (DepartureType) -> Unit = NoOpSelectionHandler,
    onDelete: () -> Unit = NoOpDismissAction
) {
    // This scope is cancelled when the dialog leaves the composition, so the dismiss coroutine is
    // tied to the dialog's lifetime rather than to the click that started it.
    val coroutineScope = rememberCoroutineScope()

    // Starts false so that AnimatedVisibility first composes hidden; the LaunchedEffect below
    // flips it to true, which plays the enter animation. The same state is also handed to
    // HideAfterDelay and, as loading, to AnimatedVisibilityContent.
    val delayVisible = remember { mutableStateOf(false) }

    // The state is rebuilt only when one of these five keys changes. Edits held in the
    // MutableState survive recomposition, but freshly clamped values replace them whenever the
    // caller passes a new departure, arrival, range or limits. Changes to types, enabled or
    // readOnly do not reset it, and LocalTime.now() below is read only at these rebuild points.
    val dateTimePickerViewState: MutableState<DateTimePickerImpl> =
        remember(
            departureDateTime,
            arrivalDateTime,
            range,
            departureLimits,
            arrivalLimits
        ) {
            // Clamps the date into minDate..maxDate, and a null maxDate leaves the top open.
            // Example: a departure three days before minDate becomes minDate, and one two days
            // past maxDate becomes maxDate.
            val departureDate =
                if (departureDateTime.toLocalDate().isBefore(departureLimits.minDate)) {
                    departureLimits.minDate
                } else if (departureLimits.maxDate?.let { departureDateTime.toLocalDate().isAfter(it) } == true) {
                    departureLimits.maxDate
                } else {
                    departureDateTime.toLocalDate()
                }

            // The minTime check wins over the current-time check, and both apply only when
            // isTodayOffset() holds for the incoming departureDateTime, not for the clamped
            // departureDate. Example with minTime 10:00 and now 12:00: 09:00 becomes 10:00 and
            // 11:00 becomes the current time. On a day where isTodayOffset() is false, 09:00 stays
            // 09:00.
            val departureTime = if (
                departureLimits.minTime?.let { minTime ->
                    departureDateTime.isTodayOffset() &&
                            departureDateTime.toLocalTime().isBefore(minTime)
                } == true
            ) {
                departureLimits.minTime
            } else if (
                departureDateTime.isTodayOffset() &&
                departureDateTime.toLocalTime().isBefore(LocalTime.now())
            ) {
                LocalTime.now()
            } else {
                departureDateTime.toLocalTime()
            }

            // Uses the same clamping as departureDate, checked against arrivalLimits.
            val arrivalDate = if (arrivalDateTime.toLocalDate().isBefore(arrivalLimits.minDate)) {
                arrivalLimits.minDate
            } else if (arrivalLimits.maxDate?.let { arrivalDateTime.toLocalDate().isAfter(it) } == true) {
                arrivalLimits.maxDate
            } else {
                arrivalDateTime.toLocalDate()
            }

            // As with departure, these checks only apply to an arrival that falls today.
            val arrivalTime = if (
                arrivalLimits.minTime?.let { minTime ->
                    arrivalDateTime.isTodayOffset() &&
                            arrivalDateTime.toLocalTime().isBefore(minTime)
                } == true
            ) {
                arrivalLimits.minTime
            } else if (
                arrivalDateTime.isTodayOffset() &&
                arrivalDateTime.toLocalTime().isBefore(LocalTime.now())
            ) {
                LocalTime.now()
            } else {
                arrivalDateTime.toLocalTime()
            }

            // Departure carries the caller's range. Arrival always starts with no range and with
            // isTimeRangeSelected set to true, the flag TripLegSelector checks before it enables
            // confirm in range mode.
            mutableStateOf(
                DateTimePickerImpl(
                    departure = DateTimePickerDepartureState(
                        date = departureDate,
                        time = departureTime,
                        timeRange = range
                    ),
                    arrival = DateTimePickerArrivalState(
                        date = arrivalDate,
                        time = arrivalTime,
                        timeRange = null,
                        isTimeRangeSelected = true
                    )
                )
            )
        }

    // Reveal the content once the dialog has entered the composition.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the dialog enters the composition. It makes the
        // content visible first and only then tells the caller.
        delayVisible.value = true
        onDelayFinished()
    }

    // Dismissal does not call onDismiss directly: it launches HideAfterDelay in coroutineScope
    // with onDismiss and delayVisible. usePlatformDefaultWidth = false drops the platform's
    // default dialog width, so the full-size Box below can center the content itself.
    Dialog(
        onDismissRequest = { coroutineScope.launch { HideAfterDelay(onDismiss, delayVisible) } },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Visibility follows delayVisible, so the content animates in only after the
            // LaunchedEffect above has run.
            AnimatedVisibility(
                visible = delayVisible.value,
                enter = LocalAppAnimations.current.exitFadeSpring,
                exit = LocalAppAnimations.current.exitSlideTween
            ) {
                // Builds AnimatedVisibilityContent with the shared picker state and callbacks,
                // then calls its invoke() inside the AnimatedVisibility scope. Some parameters are
                // renamed on the way in: arrivalLimits becomes days, departureLimits becomes
                // schedule, types becomes timeRanges, onSelect becomes onEditTime and
                // onConfirmClick becomes onResult.
                with(AnimatedVisibilityContent(
                    state = dateTimePickerViewState,
                    loading = delayVisible,
                    modifier = modifier,
                    days = arrivalLimits,
                    schedule = departureLimits,
                    timeRanges = types,
                    onAdd = onAdd,
                    onEditRange = onEdit,
                    onDelete = onDelete,
                    onEditTime = onSelect,
                    onResult = onConfirmClick,
                    scope = coroutineScope,
                    enabled = enabled,
                    readOnly = readOnly
                )) { invoke() }
            }
        }
    }
}

/**
 * Date picker followed by either a time picker or a time range picker for the selected leg.
 */
@Composable
fun DateTimeFields(
    modifier: Modifier,
    state: DateTimePickerImpl,
    departureLimits: DateTimePickerDepartureLimits,
    arrivalLimits: DateTimePickerArrivalLimits,
    showTimeRange: Boolean,
    dayIndex: Int,
    handler: DateTabChangeHandler,
    onDateClick: () -> Unit,
    onTimeSelected: (DepartureType, LocalTime) -> Unit,
    onTimeClick: () -> Unit,
    onTimeRangeSelected: (DepartureType, TimeRange?) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xl)
    ) {
        // Each lookup below keys on dayIndex: TAB_DEPARTURE reads the departure half of state and
        // departureLimits, while TAB_ARRIVAL reads the arrival half and arrivalLimits. Any other
        // index yields null here, so the date picker gets no selection and no bounds.
        val selectedDate = when (dayIndex) {
            TAB_DEPARTURE -> state.departure.date
            TAB_ARRIVAL -> state.arrival.date
            else -> null
        }

        val minDate = when (dayIndex) {
            TAB_DEPARTURE -> departureLimits.minDate
            TAB_ARRIVAL -> arrivalLimits.minDate
            else -> null
        }

        val maxDate = when (dayIndex) {
            TAB_DEPARTURE -> departureLimits.maxDate
            TAB_ARRIVAL -> arrivalLimits.maxDate
            else -> null
        }

        // Date picks go out through DateSelectHandler, which is built from handler together with
        // the current dayIndex.
        DatePicker(
            date = selectedDate,
            minDate = minDate,
            maxDate = maxDate,
            label = stringResource(id = R.string.date_label),
            onFieldClick = onDateClick,
            onDateSelected = DateSelectHandler(handler, dayIndex)
        )

        // showTimeRange picks a range picker or a single time picker for the same leg, never both.
        if (showTimeRange) {
            // Unlike the lookups above, an unknown index here falls back to LocalDate.now() rather
            // than null.
            val rangeDate = when (dayIndex) {
                TAB_DEPARTURE -> state.departure.date
                TAB_ARRIVAL -> state.arrival.date
                else -> LocalDate.now()
            }
            val range = when (dayIndex) {
                TAB_DEPARTURE -> state.departure.timeRange
                TAB_ARRIVAL -> state.arrival.timeRange
                else -> null
            }

            // This picker is always enabled and editable, and its dismissal does nothing, whatever
            // flags the dialog itself was given. Range picks go out through TimeRangeSelectHandler
            // together with dayIndex.
            TimeRangePicker(
                date = rangeDate,
                range = range,
                rangeStart = 30,
                rangeEnd = 60,
                label = stringResource(id = R.string.title_time_range),
                enabled = true,
                readOnly = false,
                onClick = onTimeClick,
                onDismiss = {},
                onTimeRangeSelected = TimeRangeSelectHandler(dayIndex, onTimeRangeSelected)
            )
        } else {
            val time = when (dayIndex) {
                TAB_DEPARTURE -> state.departure.time
                TAB_ARRIVAL -> state.arrival.time
                else -> null
            }
            // Declared var because the when below may clear it.
            var minTime = when (dayIndex) {
                TAB_DEPARTURE -> departureLimits.minTime
                TAB_ARRIVAL -> arrivalLimits.minTime
                else -> null
            }

            // The minimum time only applies on today or on the first allowed date.
            when (dayIndex) {
                // Example: a departure two days after departureLimits.minDate that is not today
                // gets minTime null, so any time is allowed. On minDate itself, or on a date where
                // isToday() holds, the limit stays.
                TAB_DEPARTURE -> if (!state.departure.date.isToday() &&
                    state.departure.date != departureLimits.minDate
                ) minTime = null

                TAB_ARRIVAL -> if (!state.arrival.date.isToday() &&
                    state.arrival.date != arrivalLimits.minDate
                ) minTime = null
            }

            // As with the range picker, enabled and readOnly are fixed here. Picks go out through
            // TimeSelectHandler together with dayIndex.
            TimePicker(
                time = time,
                minTime = minTime,
                label = stringResource(id = R.string.time_label),
                enabled = true,
                readOnly = false,
                onClick = onTimeClick,
                onDismiss = {},
                onTimeSelected = TimeSelectHandler(dayIndex, onTimeSelected)
            )
        }
    }
}

/**
 * Allows the user to alternate between departure and arrival pickers and confirm.
 */
@Composable
fun TripLegSelector(
    state: DateTimePickerImpl,
    departureLimits: DateTimePickerDepartureLimits,
    arrivalLimits: DateTimePickerArrivalLimits,
    types: List<DepartureType>,
    showTabs: Boolean,
    enabled: Boolean,
    handler: DateTabChangeHandler,
    onDateClick: (DepartureType, LocalTime) -> Unit,
    onTimeClick: (DepartureType, TimeRange?) -> Unit,
    onTimeRangeClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onSelect: (DepartureType) -> Unit,
    onAdd: () -> Unit,
    onEdit: () -> Unit
) {
    Column {
        // Seeded from the first entry of types, so an empty types list throws
        // NoSuchElementException. It is remembered without keys, so a later change to types does
        // not reset it, and TabSelectHandler, along with onSelect, is the only place it is handed
        // on.
        val selectedType = remember { mutableStateOf(types.first()) }

        // With tabs, each page index becomes dayIndex. Without tabs, the selected type's ordinal
        // is used as the index, so it has to line up with TAB_DEPARTURE and TAB_ARRIVAL.
        if (showTabs) {
            val spacing = LocalAppSpacing.current
            StringText(
                text = stringResource(id = R.string.title_date_picker),
                modifier = Modifier.padding(
                    start = spacing.l,
                    top = spacing.xs,
                    end = spacing.l
                )
            )

            // Callbacks are passed on by position, the same way in both branches: onAdd fires on a
            // date field click, onDateClick receives single time picks, onEdit fires on a time
            // field click, and onTimeClick receives range picks.
            TabsPane(
                modifier = Modifier.padding(top = spacing.l),
                horizontalPadding = spacing.xl,
                indicatorColor = LocalAppColors.current.colorScheme.surface,
                tabs = types,
                onTabSelected = TabSelectHandler(selectedType, onSelect)
            ) { page ->
                DateTimeFields(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    departureLimits = departureLimits,
                    arrivalLimits = arrivalLimits,
                    showTimeRange = enabled,
                    dayIndex = page,
                    handler = handler,
                    onDateClick = onAdd,
                    onTimeSelected = onDateClick,
                    onTimeClick = onEdit,
                    onTimeRangeSelected = onTimeClick
                )
            }
        } else {
            val spacing = LocalAppSpacing.current
            // Uses the same wiring as the tabbed pages, with padding in place of the tabs and the
            // title.
            DateTimeFields(
                modifier = Modifier.padding(
                    start = spacing.l,
                    top = spacing.xs,
                    end = spacing.l
                ),
                state = state,
                departureLimits = departureLimits,
                arrivalLimits = arrivalLimits,
                showTimeRange = enabled,
                dayIndex = selectedType.value.ordinal,
                handler = handler,
                onDateClick = onAdd,
                onTimeSelected = onDateClick,
                onTimeClick = onEdit,
                onTimeRangeSelected = onTimeClick
            )
        }

        // The range button is shown only while isToday() holds for the selected leg's minDate. The
        // when is exhaustive over DepartureType, so adding a type forces a case here.
        AnimatedVisibility(
            visible = when (selectedType.value) {
                DepartureType.DEPARTURE -> departureLimits.minDate.isToday()
                DepartureType.ARRIVAL -> arrivalLimits.minDate.isToday()
            },
            enter = LocalAppAnimations.current.enterFadeSpring,
            exit = LocalAppAnimations.current.enterSlideTween
        ) {
            TimeRangeButton(onClick = onTimeRangeClick)
        }

        // In range mode (enabled true), confirm waits on the selected leg's isTimeRangeSelected.
        // With a single time picker it is always allowed.
        val isConfirmEnabled = when (selectedType.value) {
            DepartureType.DEPARTURE -> if (enabled) state.departure.isTimeRangeSelected else true
            DepartureType.ARRIVAL -> if (enabled) state.arrival.isTimeRangeSelected else true
        }

        val spacing = LocalAppSpacing.current
        // A full-width confirm button that stays disabled while isConfirmEnabled is false.
        button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.l,
                    top = spacing.l,
                    end = spacing.l,
                    bottom = spacing.s
                ),
            text = stringResource(id = R.string.select),
            onClick = onConfirmClick,
            enabled = isConfirmEnabled
        )
    }
}
