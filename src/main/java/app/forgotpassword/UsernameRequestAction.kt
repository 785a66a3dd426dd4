/*
 * Close handler that logs a close event chosen by the current route, then navigates up.
 */
package app.forgotpassword

import app.nav.screens.BackUpReference
import app.tracking.events.ResetPassEmailClose
import app.tracking.events.ResetPassNewClose
import app.tracking.events.Tracker

internal class UsernameRequestAction(
    private val viewModelState: ForgotPasswordDestination?,
    private val navigator: Tracker,
    private val onRequest: BackUpReference,
) : () -> Unit {

    override fun invoke() {
        // Only the route "requestUserName" logs the email close event. A null destination or any
        // other route logs ResetPassNewClose.
        val event = when (viewModelState?.route) {
            "requestUserName" -> ResetPassEmailClose.RESET_PASS_EMAIL_CLOSE
            else -> ResetPassNewClose
        }
        navigator.trackEvent(event)

        // Navigation happens only after the tracking call returns.
        onRequest.up()
    }
}
