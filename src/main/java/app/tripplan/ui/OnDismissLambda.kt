/*
 * Dismiss action: notifies the summary listener first, then runs the navigation back to main.
 */
package app.tripplan.ui

import app.tracking.events.TripSummaryListener
import navgraph.TripToMainRef

class OnDismissLambda(
    val handler: TripSummaryListener,
    val onDismiss: TripToMainRef,
) : () -> Unit {
    override fun invoke() {
        handler.onTripSummaryDismissed()
        onDismiss()
    }
}
