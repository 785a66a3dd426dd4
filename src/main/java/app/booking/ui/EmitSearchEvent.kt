/*
 * A no-argument callback that records the prebook payment-method tracking event when invoked.
 */
package app.booking.ui

import app.tracking.events.OdPrebookPayMethod
import app.tracking.events.Tracker

public class EmitSearchEvent(private val events: Tracker) : () -> Unit {
    override fun invoke() {
        events.trackEvent(OdPrebookPayMethod)
    }
}
