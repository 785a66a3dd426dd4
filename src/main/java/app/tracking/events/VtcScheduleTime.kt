package app.tracking.events

data object VtcScheduleTime : AnalyticsEvent(
    name = "vtc_schedule_time",
) {
    /**
     * Prints Time, while the reported name stays vtc_schedule_time.
     */
    override fun toString() = "Time"
}
