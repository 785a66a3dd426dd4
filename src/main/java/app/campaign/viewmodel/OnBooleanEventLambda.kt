/*
 * Maps a sheet expanded flag to a tracker event: true records DashboardExpand, false records
 * DashboardCollapse.
 */
package app.campaign.viewmodel

import app.tracking.events.DashboardCollapse
import app.tracking.events.DashboardExpand
import app.tracking.events.Tracker

class OnBooleanEventLambda(
  val tracker: Tracker
) : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
    if (expanded) {
      tracker.trackEvent(DashboardExpand)
    } else {
      tracker.trackEvent(DashboardCollapse)
    }
  }
}
