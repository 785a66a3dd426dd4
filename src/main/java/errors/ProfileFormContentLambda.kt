/*
 * Composable holder that captures the form state, phone data, focus manager and callbacks, and on
 * each invoke renders UserInfoFieldList with all of them passed straight through, the form state
 * going in as fields.
 */
package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.Phone
import app.tracking.events.Tracker

class ProfileFormContentLambda(
	private val state: ProfileFormState,
	private val phone: Long,
	private val phoneValue: Phone,
	private val viewModel: FocusManager,
	private val callback: (Tracker.Event) -> Unit,
	private val onSave: () -> Unit,
	private val onBack: () -> Unit
) {
	@Composable
	operator fun invoke() {
		UserInfoFieldList(
			fields = state,
			phone = phone,
			phoneValue = phoneValue,
			viewModel = viewModel,
			callback = callback,
			onSave = onSave,
			onBack = onBack
		)
	}
}
