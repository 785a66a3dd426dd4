/*
 * Closes the picker by setting the shared selection back to None.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ResetHandler(
	private val state: MutableState<PickerSelection>
) : () -> Unit {
	override fun invoke() {
		this.state.value = PickerSelection.None
	}

}
