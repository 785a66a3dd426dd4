/*
 * Runs the navigate-home action, then sets the booking state to None. The action still sees the
 * earlier state.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.search.flow.NavigateHomeAction

internal class InvokeAndSetState(
    val onAction: NavigateHomeAction,
    val state: MutableState<BookingState>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        onAction.invoke()
        state.value = app.booking.ui.BookingState.None
    }
}
