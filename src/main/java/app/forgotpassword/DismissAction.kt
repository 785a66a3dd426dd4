/*
 * Used as the email field's focus callback, it logs the reset-email field tracking event.
 */
package app.forgotpassword

import app.tracking.events.ResetPassEmailEmail
import app.tracking.events.Tracker

internal class DismissAction(
    private val navigator: Tracker,
) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(
            ResetPassEmailEmail.RESET_PASS_EMAIL_EMAIL,
        )
    }
}
