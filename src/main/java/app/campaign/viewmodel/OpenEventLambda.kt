/*
 * Open handler that records DashboardOptionsHolaBarcelona on the tracker, then calls onOpen, so
 * tracking always comes first.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardOptionsHolaBarcelona
import app.tracking.events.Tracker

class OpenEventLambda(
    val eventSink: Tracker,
    val onOpen: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke() {
    eventSink.trackEvent(DashboardOptionsHolaBarcelona.instance)
    onOpen()
  }
}
