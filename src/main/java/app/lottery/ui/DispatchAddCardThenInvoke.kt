/*
 * Click handler that records FreeTravelAddCardEvent on the tracker and then invokes the injected
 * NavigateSettingsActionLambda.
 */
package app.lottery.ui

import app.search.flow.NavigateSettingsActionLambda
import app.tracking.events.FreeTravelAddCardEvent
import app.tracking.events.Tracker

/**
 * Tracks [FreeTravelAddCardEvent], then runs [onDismiss].
 */
class DispatchAddCardThenInvoke(
    val dispatcher: Tracker,
    val onDismiss: NavigateSettingsActionLambda,
) : () -> Unit {
    override fun invoke() {
        // Tracking runs first, so if it throws, the navigation call is never reached.
        dispatcher.trackEvent(FreeTravelAddCardEvent)
        onDismiss.invoke()
    }
}
