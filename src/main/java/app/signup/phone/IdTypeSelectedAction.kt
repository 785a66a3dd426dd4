/*
 * After a selection, dispatches the tracking event for a gender or ID-type field, then moves focus
 * down or clears it, depending on flag.
 */
package app.signup.phone

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.user.UserInfoField
import app.tracking.events.SignUpGenderSelectEvent
import app.tracking.events.SignUpIdTypeSelectEvent

// Kotlin class: app.signup.phone.IdTypeSelectedAction
internal class IdTypeSelectedAction(
    private val field: UserInfoField,
    private val flag: Boolean,
    private val state: FocusManager,
    private val onFieldChanged: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        // Only GenderSelector and IdType fields produce an event; other fields dispatch nothing
        // but still go through the focus step below.
        val tracked = when (field) {
            is UserInfoField.GenderSelector -> SignUpGenderSelectEvent.SIGN_UP_GENDER_SELECT
            is UserInfoField.IdType -> SignUpIdTypeSelectEvent
            else -> null
        }
        tracked?.let { onFieldChanged.invoke(it) }
        // flag is fixed for each instance, so focus handling never changes between calls.
        if (flag) {
            state.moveFocus(FocusDirection.Down)
        } else {
            state.clearFocus(false)
        }
    }
}
