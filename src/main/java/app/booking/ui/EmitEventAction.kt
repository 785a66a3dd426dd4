/*
 * A no-argument callback that records the prebook price-info tracking event when invoked.
 */
package app.booking.ui

import app.tracking.events.PrebookPriceInfoEvent
import app.tracking.events.Tracker

public class EmitEventAction(private val events: Tracker) : () -> Unit {
    override fun invoke() {
        events.trackEvent(PrebookPriceInfoEvent)
    }
}
