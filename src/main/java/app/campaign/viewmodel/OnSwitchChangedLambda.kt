/*
 * Maps a boolean flag to a tracker event: true records MarkerExpand and false records
 * MarkerCollapse, with no other effect.
 */
package app.campaign.viewmodel

import app.tracking.events.MarkerCollapse
import app.tracking.events.MarkerExpand
import app.tracking.events.Tracker

class OnSwitchChangedLambda(
  val tracker: Tracker
) : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
    if (expanded) {
      tracker.trackEvent(MarkerExpand)
    } else {
      tracker.trackEvent(MarkerCollapse)
    }
  }
}
