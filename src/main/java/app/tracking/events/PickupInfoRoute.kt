/*
 * Screen event singleton, not an AnalyticsEvent, named od_prebook_pickup_info_init; logs show
 * PickupInfo.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.ScreenEvent

data object PickupInfoRoute : ScreenEvent("od_prebook_pickup_info_init") {
    override fun toString(): String = "PickupInfo"
}
