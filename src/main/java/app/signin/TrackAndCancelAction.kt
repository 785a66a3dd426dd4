/*
 * Records the ForgotPassword event before invoking onCancel, a ForgotPasswordReference, so
 * tracking always precedes that callback.
 */
package app.signin

import app.tracking.events.ForgotPassword
import app.tracking.events.Tracker

class TrackAndCancelAction(private val tracker: Tracker, private val onCancel: ForgotPasswordReference) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(ForgotPassword)
        onCancel.invoke()
    }
}
