/*
 * Click handler that only records CloseAction on the tracker and triggers no navigation or state
 * change.
 */
package app.lottery.ui

import app.tracking.events.CloseAction
import app.tracking.events.Tracker

/**
 * Tracks [CloseAction].
 */
class DispatchClose(
    val dispatcher: Tracker,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(CloseAction)
    }
}
