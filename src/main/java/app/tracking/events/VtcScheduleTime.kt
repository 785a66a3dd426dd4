/*
 * A parameterless analytics event; toString drops the VtcSchedule prefix and prints Time.
 */
package app.tracking.events

data object VtcScheduleTime : TrackerEvents.AnalyticsEvent(
    name = "vtc_schedule_time",
) {
    override fun toString() = "Time"
}
