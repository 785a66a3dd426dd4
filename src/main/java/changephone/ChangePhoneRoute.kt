/*
 * Lists the two steps of the change-phone flow, each pairing its navigation route with the
 * analytics screen event tracked while it shows.
 */
package changephone

import app.tracking.events.PhoneRequest
import app.tracking.events.ProfilePhoneValidation
import app.tracking.events.Tracker

sealed class ChangePhoneRoute(val route: String, val screen: Tracker.ExtendedEvent) {
  data object RequestNewPhone : ChangePhoneRoute(
    route = "profile/change-phone/request-new-phone",
    screen = PhoneRequest.PHONE_REQUEST,
  )

  data object ValidateNewPhone : ChangePhoneRoute(
    route = "profile/change-phone/validate-new-phone",
    screen = ProfilePhoneValidation.PROFILE_PHONE_VALIDATION,
  )
}
