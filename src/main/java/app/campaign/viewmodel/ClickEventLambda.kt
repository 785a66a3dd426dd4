/*
 * Click handler that records the DashboardOptionsFerry event on the tracker first, then runs
 * onClick.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardOptionsFerry
import app.tracking.events.Tracker

class ClickEventLambda(
    val eventSink: Tracker,
    val onClick: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke() {
    eventSink.trackEvent(DashboardOptionsFerry.instance)
    onClick()
  }
}
