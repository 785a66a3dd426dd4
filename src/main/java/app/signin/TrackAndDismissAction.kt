/*
 * Records SignInClose, then calls up() on the given BackUpReference; the tracking call always runs
 * first.
 */
package app.signin

import app.nav.screens.BackUpReference
import app.tracking.events.SignInClose
import app.tracking.events.Tracker

class TrackAndDismissAction(private val tracker: Tracker, private val onDismiss: BackUpReference) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(SignInClose.instance)
        onDismiss.up()
    }
}
