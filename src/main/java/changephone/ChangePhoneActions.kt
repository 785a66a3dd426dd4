package changephone

import app.meep.domain.models.Phone
import app.meep.domain.models.user.ChangePhoneToken

// The change-phone steps' callbacks. Written from their callers (app.meep.changephone.ChangePhoneScreen,
// app.phonevalidation.showPhoneValidationScreen).

/** The new phone was sent: its number and the token of the code sent to it. */
typealias SubmitPhoneAction = (Phone, ChangePhoneToken) -> Unit

/** Shows a message of the request step. */
typealias LaunchRequestNewPhone = (String) -> Unit

/** Shows a message of the validation step. */
typealias LaunchValidateNewPhone = (String) -> Unit
