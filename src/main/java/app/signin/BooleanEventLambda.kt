package app.signin

import app.tracking.events.PasswordToggle2
import app.tracking.events.Tracker

class BooleanEventLambda(
    private val callback: Tracker
) : Function1<Boolean, Unit> {
    /**
     * Turns the toggle's Boolean into its text form, "true" or "false", and records it as a
     * password-toggle event.
     */
    override fun invoke(enabled: Boolean) {
        val eventName = PasswordToggle2(enabled.toString())
        return callback.trackEvent(eventName)
    }
}
