/*
 * Handles a picked birth date by storing it in the date state, then clearing focus without forcing
 * it.
 */
package errors

import androidx.compose.ui.focus.FocusManager
import app.picker.DateState
import java.time.LocalDate

class BirthdateSelectedLambda(
	private val birthdateState: DateState,
	private val viewModel: FocusManager
) : (LocalDate) -> Unit {
	override fun invoke(date: LocalDate) {
		birthdateState.updateValue(date)
		viewModel.clearFocus(false)
	}
}
