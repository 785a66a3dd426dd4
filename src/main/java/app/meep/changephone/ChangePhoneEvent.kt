/*
 * One-off results the phone-change view model sends to the screen: a generic error, a new phone
 * awaiting verification with its token, or a change already completed.
 */
package app.meep.changephone

import app.meep.domain.models.Phone
import app.meep.domain.models.user.ChangePhoneToken

sealed interface ChangePhoneEvent {
    data object Error : ChangePhoneEvent
    data class NewPhoneRequestSubmitted(
        val phone: Phone,
        val changePhoneToken: ChangePhoneToken
    ) : ChangePhoneEvent
    data object PhoneChanged: ChangePhoneEvent
}
