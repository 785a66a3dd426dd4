/*
 * Reacts to one action state from the profile view model: Success tracks ProfileSaveOk, Error
 * tracks ProfileSaveError and shows the error's message in a snackbar, and any other state does
 * nothing.
 */
package errors

import android.content.Context
import app.messages.toMessage
import app.snackbar.SnackbarsHostState
import app.tracking.events.ProfileSaveError
import app.tracking.events.ProfileSaveOk
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoActionSuspendLambda(
	private val repository: Tracker,
	private val scope: CoroutineScope,
	private val uploader: SnackbarsHostState,
	private val context: Context
) {
	suspend operator fun invoke(collectorScope: CoroutineScope, state: ProfileViewModel.ActionState) {
		when(state) {
			is ProfileViewModel.ActionState.Success -> {
				repository.trackSimpleEvent(ProfileSaveOk.instance)
			}
			is ProfileViewModel.ActionState.Error -> {
				repository.trackSimpleEvent(ProfileSaveError.instance)
				// The snackbar call runs in a new coroutine on the held scope, so invoke returns
				// without waiting for it; context is needed to turn the error into a message.
				scope.launch {
					uploader(state.error.toMessage(context))
				}
			}
			else -> {
			}
		}
	}
}
