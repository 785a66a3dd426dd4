/*
 * Keyboard Done handler that submits the email text and notification channel to onSubmit.
 */
package app.forgotpassword

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.meep.domain.models.Phone
import ui.formfields.EmailState

class NotificationChannelSubmit(
    private val onSubmit: (String, Phone.NotificationsChannelType) -> Unit,
    private val emailState: EmailState,
    private val channelState: MutableState<Phone.NotificationsChannelType>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        // Both values are read when the key is pressed, so the latest typed email and selected
        // channel are sent.
        onSubmit(emailState.value2, channelState.value)
    }
}
