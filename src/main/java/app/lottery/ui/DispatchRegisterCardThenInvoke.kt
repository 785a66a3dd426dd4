/*
 * Handler for the no-card state that records FreeTravelRegisterCardEvent and then invokes the
 * NavigateToWebViewLambda held in onRetry.
 */
package app.lottery.ui

import app.tracking.events.FreeTravelRegisterCardEvent
import app.tracking.events.Tracker

/**
 * Tracks [FreeTravelRegisterCardEvent], then runs [onRetry].
 */
class DispatchRegisterCardThenInvoke(
    val dispatcher: Tracker,
    val onRetry: NavigateToWebViewLambda,
) : () -> Unit {
    override fun invoke() {
        dispatcher.trackEvent(FreeTravelRegisterCardEvent)
        onRetry.invoke()
    }
}
