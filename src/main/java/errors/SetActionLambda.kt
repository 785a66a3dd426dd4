/*
 * Setter callback that writes the given action into the shared action state.
 */
package errors

import androidx.compose.runtime.MutableState

class SetActionLambda(
	private val actionState: MutableState<ProfileAction>
) : (ProfileAction) -> Unit {
	override fun invoke(action: ProfileAction) { actionState.value = action }
}
