/*
 * Click handler that records LotteryBack and then invokes the LotteryUpReference, in that order.
 */
package app.lottery.ui

import app.search.flow.LotteryUpReference
import app.tracking.events.LotteryBack
import app.tracking.events.Tracker

/**
 * Tracks [LotteryBack], then runs [onConfirm].
 */
class DispatchBackThenInvoke(
    val dispatcher: Tracker,
    val onConfirm: LotteryUpReference,
) : () -> Unit {
    override fun invoke() {
        // The event is sent before navigating away.
        dispatcher.trackEvent(LotteryBack)
        onConfirm.invoke()
    }
}
