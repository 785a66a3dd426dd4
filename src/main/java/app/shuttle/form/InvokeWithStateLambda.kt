/*
 * Adapts a StopPickerClickHandler to a no-argument lambda that passes the handler the booking
 * state captured at construction.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

internal class InvokeWithStateLambda(private val callback: StopPickerClickHandler,  private val state: BookingUiState ) : () -> Unit
 {
     override fun invoke() {
        callback.invoke(state)
    }
}
