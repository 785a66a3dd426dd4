/*
 * Forwards each tracking event it receives to Tracker.trackEvent, without filtering.
 */
package app.ferry.tickets

import app.tracking.events.Tracker

internal class ItemSelectionHandler(private val store: Tracker) : (Tracker.Event) -> Unit {
    override fun invoke(event: Tracker.Event) {
        store.trackEvent(event)
    }
}
