package app.tracking.events

data object VtcScheduleReset : MapState2.AnalyticsEvent(
    name = "vtc_schedule_reset",
) {
    /**
     * Prints Reset, the same text as PlannerFilterReset; compare objects, not strings.
     */
    override fun toString() = "Reset"
}
