/*
 * Serves as the dialog's selection callback. It hides the dialog by resetting the shared selection
 * to None, then forwards the chosen state.
 */
package app.picker

import androidx.compose.runtime.MutableState
import app.datetimepicker2.DateTimePickerState

class DateTimeSelectHandler(
	private val state: MutableState<PickerSelection>,
	private val onSelected: (DateTimePickerState) -> Unit
) : (DateTimePickerState) -> Unit {
	override fun invoke(dateTimePickerState: DateTimePickerState) {
		state.value = PickerSelection.None
		onSelected(dateTimePickerState)
	}

}
