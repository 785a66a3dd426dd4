/*
 * Records FreeTravelMenuInfoEvent only, with no navigation. LotteryStateContent passes it as the
 * social-open action.
 */
package app.lottery.ui

import app.tracking.events.FreeTravelMenuInfoEvent
import app.tracking.events.Tracker

/**
 * Tracks [FreeTravelMenuInfoEvent].
 */
class DispatchMenuInfo(
    val dispatcher: Tracker,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(FreeTravelMenuInfoEvent)
    }
}
