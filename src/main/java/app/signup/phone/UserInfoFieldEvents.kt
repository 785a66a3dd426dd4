/*
 * Maps sign-up form fields to the tracking events sent when a field is used or its visibility is
 * toggled, with null for fields that send nothing.
 */
package app.signup.phone

import app.meep.domain.models.user.UserInfoField
import app.tracking.events.EmailEvent
import app.tracking.events.Name
import app.tracking.events.Password
import app.tracking.events.PasswordRepeat
import app.tracking.events.PasswordRepeatToggle
import app.tracking.events.PasswordToggle
import app.tracking.events.SignUpBirthdateEvent
import app.tracking.events.SignUpDataIdEvent
import app.tracking.events.SignUpDataSurname
import app.tracking.events.SignUpGenderEvent
import app.tracking.events.SignUpIdTypeEvent
import app.tracking.events.Tracker

/**
 * Only the two password fields have a toggle event, which carries the flag as text: showing the
 * password gives PasswordToggle("true"). Every other field gives null.
 */
fun UserInfoField.getToggleEvent(visible: Boolean): Tracker.Event? =
    when (this) {
        is UserInfoField.Password -> PasswordToggle(visible.toString())
        is UserInfoField.RepeatPassword -> PasswordRepeatToggle(visible.toString())
        else -> null
    }

/**
 * This when has no else branch, so a new UserInfoField case must be added here before the code
 * compiles. The phone number maps to null, so it sends no input event.
 */
fun UserInfoField.getInputType(): Tracker.Event? = when (this) {
    is UserInfoField.RepeatPassword -> PasswordRepeat
    is UserInfoField.IdType -> SignUpIdTypeEvent
    is UserInfoField.Name -> Name
    is UserInfoField.PhoneNumber -> null
    is UserInfoField.Password -> Password
    is UserInfoField.DateOfBirth -> SignUpBirthdateEvent
    is UserInfoField.Id -> SignUpDataIdEvent
    is UserInfoField.Surname -> SignUpDataSurname
    is UserInfoField.GenderSelector -> SignUpGenderEvent.SIGN_UP_GENDER
    is UserInfoField.Email -> EmailEvent.EMAIL
}
