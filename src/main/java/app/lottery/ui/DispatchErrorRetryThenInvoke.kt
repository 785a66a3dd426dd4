/*
 * Retry handler for the error screen that records FreeTravelErrorTryAgainEvent and then asks the
 * LotteryViewModel to retry.
 */
package app.lottery.ui

import app.tracking.events.FreeTravelErrorTryAgainEvent
import app.tracking.events.Tracker

class DispatchErrorRetryThenInvoke(
    val dispatcher: Tracker,
    val onCancel: LotteryViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(FreeTravelErrorTryAgainEvent)
        onCancel.retry()
    }
}
