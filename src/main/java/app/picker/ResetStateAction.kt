package app.picker

import androidx.compose.runtime.MutableState

// Opens the picker unless disabled, after running the given action.
class ResetStateAction(private val enabled: Boolean,
                       private val onDismiss: () -> Unit,
                       private val state: MutableState<PickerSelection>
) : () -> Unit {
	/**
	 * Acts only when enabled: it runs onDismiss, then opens the date-time dialog.
	 */
	override fun invoke() {
		if (enabled) {
			onDismiss()
			state.value = PickerSelection.DateTimePicker
		}
	}

}
