/*
 * Button click handler that logs the continue tracking event and then submits the email and
 * channel.
 */
package app.forgotpassword

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Phone
import app.tracking.events.ResetPassEmailContinue
import app.tracking.events.Tracker
import ui.formfields.EmailState

internal class SaveAction(
    private val navigator: Tracker,
    private val onSubmit: (String, Phone.NotificationsChannelType) -> Unit,
    private val emailState: EmailState,
    private val channelState: MutableState<Phone.NotificationsChannelType>,
) : () -> Unit {
    override fun invoke() {
        // The event is logged before onSubmit runs, so it is recorded whatever the submission
        // does.
        navigator.trackEvent(
            ResetPassEmailContinue.RESET_PASS_EMAIL_CONTINUE,
        )
        // Uses the current email text and channel values at the moment of the click.
        onSubmit(emailState.value2, channelState.value)
    }
}
