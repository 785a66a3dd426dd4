/*
 * When invoked, reports the SignUpCodeAutofill event to the given Tracker and does nothing else.
 */
package app.signup.phone

import app.tracking.events.SignUpCodeAutofill
import app.tracking.events.Tracker

internal class OnCloseClicked(
    private val navigator: Tracker,
) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(SignUpCodeAutofill)
    }
}
