/*
 * A parameterless analytics event; toString drops the VtcSchedule prefix and prints Reset.
 */
package app.tracking.events

data object VtcScheduleReset : TrackerEvents.AnalyticsEvent(
    name = "vtc_schedule_reset",
) {
    override fun toString() = "Reset"
}
