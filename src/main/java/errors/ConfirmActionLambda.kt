/*
 * Dismiss handler that first records ProfileImageBack on the tracker when the current action is
 * ChangeProfilePhoto, then calls onDismiss for every action.
 */
package errors

import androidx.compose.runtime.MutableState
import app.nav.screens.UpReference
import app.tracking.events.ProfileImageBack
import app.tracking.events.Tracker

class ConfirmActionLambda(
	private val viewModel: Tracker,
	private val onDismiss: UpReference,
	private val actionState: MutableState<ProfileAction>
) : () -> Unit {
	override fun invoke() {
		if (actionState.value == ProfileAction.ChangeProfilePhoto) viewModel.trackEvent(ProfileImageBack)
		onDismiss()
	}
}
