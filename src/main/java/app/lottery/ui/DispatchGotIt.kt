/*
 * Records GotItAction only. LotteryStateContent uses it when the terms-and-conditions notice is
 * dismissed.
 */
package app.lottery.ui

import app.tracking.events.GotItAction
import app.tracking.events.Tracker

/**
 * Tracks [GotItAction].
 */
class DispatchGotIt(
    val dispatcher: Tracker,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(GotItAction)
    }
}
