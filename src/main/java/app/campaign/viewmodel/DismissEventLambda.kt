/*
 * Dismiss handler that records DashboardOptionsLines.DASHBOARD_OPTIONS_LINES on the tracker, then
 * calls onDismiss, so tracking always comes first.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardOptionsLines
import app.tracking.events.Tracker

class DismissEventLambda(
    val eventSink: Tracker,
    val onDismiss: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke() {
    eventSink.trackEvent(DashboardOptionsLines.DASHBOARD_OPTIONS_LINES)
    onDismiss()
  }
}
