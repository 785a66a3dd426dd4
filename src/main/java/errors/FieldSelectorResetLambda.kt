/*
 * Runs when a selector field is chosen: a gender field sends PROFILE_GENDER_SELECT and an id-type
 * field sends IdTypeSelectEvent, while other fields send nothing.
 */
package errors

import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.user.UserInfoField
import app.tracking.events.IdTypeSelectEvent
import app.tracking.events.ProfileGenderSelectEvent
import app.tracking.events.Tracker

class FieldSelectorResetLambda(
	private val field: UserInfoField,
	private val viewModel: FocusManager,
	private val callback: (Tracker.Event) -> Unit
) : () -> Unit {
	override fun invoke() {
		when (field) {
			is UserInfoField.GenderSelector -> callback(ProfileGenderSelectEvent.PROFILE_GENDER_SELECT)
			is UserInfoField.IdType -> callback(IdTypeSelectEvent)
			else -> null
		}
		// Runs after the when for every field type, so focus is cleared, without forcing it, even
		// when no event was sent.
		viewModel.clearFocus(false)
	}
}
