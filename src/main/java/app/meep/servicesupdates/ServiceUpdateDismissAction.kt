/*
 * A dismiss handler that first records a ServiceDisruptionBack event with the tracker and only
 * then calls the navigate-up reference.
 */
package app.meep.servicesupdates

import app.search.flow.NavigateUpReference
import app.tracking.events.ServiceDisruptionBack
import app.tracking.events.Tracker

class ServiceUpdateDismissAction(
    private val tracker: Tracker,
    private val onDismiss: NavigateUpReference
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(ServiceDisruptionBack.instance)
        onDismiss.invoke()
    }
}
