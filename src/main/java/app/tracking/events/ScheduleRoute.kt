/*
 * Screen event singleton named vtc_schedule with no section given; logs show Schedule.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.ScreenEvent

data object ScheduleRoute : ScreenEvent("vtc_schedule") {
    override fun toString(): String = "Schedule"
}
