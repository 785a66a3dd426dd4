/*
 * Wraps a cancel callback so that a DashboardTimeTables event is tracked before the callback runs.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardTimeTables
import app.tracking.events.Tracker

class TrackedCancelAction(
    private val tracker: Tracker,
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(DashboardTimeTables.instance)
        onCancel.invoke()
    }
}
