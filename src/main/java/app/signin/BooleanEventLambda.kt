/*
 * Tracker callback turning each Boolean into a SignInPasswordToggle event whose text is "true" or
 * "false".
 */
package app.signin

import app.tracking.events.SignInPasswordToggle
import app.tracking.events.Tracker

class BooleanEventLambda(
    private val callback: Tracker
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        val eventName = SignInPasswordToggle(enabled.toString())
        return callback.trackEvent(eventName)
    }
}
