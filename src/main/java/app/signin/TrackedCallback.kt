/*
 * Wraps a navigation so that invoking it logs the sign-in back event before navigating.
 */
package app.signin

import app.nav.screens.NavigateOrBack
import app.tracking.events.SignInBack
import app.tracking.events.Tracker

class TrackedCallback(
    private val analytics: Tracker,
    private val callback: NavigateOrBack,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(SignInBack.instance)
        callback.invoke()
    }
}
