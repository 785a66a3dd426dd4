/*
 * Only records the date event with the tracker when invoked; nothing else happens.
 */
package app.booking.ui

import app.tracking.events.OdDate
import app.tracking.events.Tracker

internal class ShowDialogLambda(private val eventSink: Tracker) : () -> Unit {
    override fun invoke() {
        eventSink.trackEvent(OdDate.instance)
    }
}
