/*
 * Stores a picked date in the DateState, then either moves focus down to the next field or clears
 * focus, as chosen by flag.
 */
package app.signup.phone

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.picker.DateState
import java.time.LocalDate

// Kotlin class: app.signup.phone.DateSelectedLambda
internal class DateSelectedLambda(
    private val dateHandler: DateState,
    private val flag: Boolean,
    private val state: FocusManager
) : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        dateHandler.updateValue(date)
        // flag is fixed at construction, so every call on one instance takes the same branch.
        if (flag) {
            state.moveFocus(FocusDirection.Down)
        } else {
            state.clearFocus(false)
        }
    }
}
