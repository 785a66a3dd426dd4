/*
 * Reset handler that records DashboardOptionsLottery.DASHBOARD_OPTIONS_LOTTERY on the tracker,
 * then calls onReset, so tracking always comes first.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardOptionsLottery
import app.tracking.events.Tracker

class ResetEventLambda(
    val eventSink: Tracker,
    val onReset: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke() {
    eventSink.trackEvent(DashboardOptionsLottery.DASHBOARD_OPTIONS_LOTTERY)
    onReset()
  }
}
