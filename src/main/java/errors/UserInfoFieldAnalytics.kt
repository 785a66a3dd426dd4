package errors

import app.meep.domain.models.user.UserInfoField
import app.tracking.events.GenderAction
import app.tracking.events.ProfileBirthdate
import app.tracking.events.ProfileIdEvent
import app.tracking.events.ProfileIdTypeEvent
import app.tracking.events.ProfileNameEvent
import app.tracking.events.Surname
import app.tracking.events.Tracker

/**
 * The profile event for a field of the profile form; email, phone and password fields have none.
 */
fun UserInfoField.toAnalyticsAction(): Tracker.Event? = when (this) {
	is UserInfoField.Name -> ProfileNameEvent
	is UserInfoField.Surname -> Surname
	is UserInfoField.IdType -> ProfileIdTypeEvent.PROFILE_ID_TYPE
	is UserInfoField.Id -> ProfileIdEvent.PROFILE_ID
	is UserInfoField.DateOfBirth -> ProfileBirthdate
	is UserInfoField.GenderSelector -> GenderAction
	else -> null
}
