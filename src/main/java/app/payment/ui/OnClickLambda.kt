/*
 * A click handler that records the validation tracking event first, then passes the input field's
 * current text to the submit callback.
 */
package app.payment.ui

import app.tracking.events.RenrinexAddValidateEvent
import app.tracking.events.Tracker
import ui.formfields.InputFieldState

class OnClickLambda(
    private val tracker: Tracker,
    private val onSubmit: (String) -> Unit,
    private val inputField: InputFieldState<String>
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(RenrinexAddValidateEvent)
        val data = inputField.value.value
        onSubmit(data)
    }
}
