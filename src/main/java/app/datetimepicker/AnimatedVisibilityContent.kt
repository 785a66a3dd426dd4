/*
 * Renders the picker's bottom card inside an animated-visibility scope and connects the shared
 * picker state to its tab handlers and update actions. The caller builds an instance from state
 * holders, limits and callbacks, then invokes it as an extension on AnimatedVisibilityScope. The
 * invoke body reads the current DateTimePickerState and builds date, time and range handlers
 * around the same MutableState. It then passes them, with two update lambdas, to AppCardContent,
 * so the handlers and both lambdas share one state object.
 */
package app.datetimepicker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.datetimepicker2.DateTimePickerState
import ui.AppCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimatedVisibilityContent(
    private val state: MutableState<DateTimePickerState>,
    private val loading: MutableState<Boolean>,
    private val modifier: Modifier,
    private val days: DateTimePickerArrivalLimits,
    private val schedule: DateTimePickerDepartureLimits,
    private val timeRanges: List<DepartureType>,
    private val onAdd: () -> Unit,
    private val onDelete: () -> Unit,
    private val onEditRange: () -> Unit,
    private val onEditTime: (DepartureType) -> Unit,
    private val onResult: (DateTimePickerState) -> Unit,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val readOnly: Boolean
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The card sits at the bottom centre of a full-size box, with only its top corners
        // rounded.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            AppCard(
                modifier = modifier.fillMaxWidth().align(Alignment.BottomCenter),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ) {

                // Reading state.value here ties this content to the state, so any assignment to
                // the MutableState, including the reset below, recomposes the card.
                val value = state.value

                // Built anew on every recomposition with the current limits, whereas the time and
                // range handlers are remembered and rebuilt only when a different MutableState
                // instance is passed.
                val dateTimeTabChange = DateTabChangeHandler(schedule, days, state)
                val timeTimeChange = remember(state) {
                    TimeTabChangeHandler(state)
                }
                val rangeTabChange = remember(state) {
                    RangeTabChangeHandler(state)
                }
                // Runs the add callback, then resets the picker state
                val launchAsyncUpdate = remember(onAdd, state) {
                    {
                        // onAdd runs before the reset, so anything it reads from state is still
                        // the edited value; swapping the two lines would hand it a fresh default
                        // DateTimePickerState.
                        onAdd()
                        state.value = DateTimePickerState()
                    }
                }
                // Clears the loading flag, waits briefly and reports the current state
                val launchDelayedUpdate: () -> Unit = {
                    scope.launch {
                        loading.value = false
                        // onResult receives state.value as read after the 500 ms wait, so edits
                        // made during the delay are included; if scope is cancelled during the
                        // wait, onResult is skipped although loading was already cleared.
                        delay(500)
                        onResult(state.value)
                    }
                }

                AppCardContent(
                    value,
                    schedule,
                    days,
                    timeRanges,
                    enabled,
                    readOnly,
                    dateTimeTabChange,
                    timeTimeChange,
                    rangeTabChange,
                    launchAsyncUpdate,
                    launchDelayedUpdate,
                    onEditTime,
                    onDelete,
                    onEditRange
                )

            }
        }
    }
}
