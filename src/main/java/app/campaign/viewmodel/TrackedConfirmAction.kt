/*
 * Wraps a confirm callback so that a ServiceDisruptions event is tracked before the callback runs.
 */
package app.campaign.viewmodel

import app.tracking.events.ServiceDisruptions
import app.tracking.events.Tracker

class TrackedConfirmAction(
    private val tracker: Tracker,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(ServiceDisruptions.instance)
        onConfirm.invoke()
    }
}
