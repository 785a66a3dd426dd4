package app.tracking.events

/**
 * An analytics event that sends its Boolean flag as the text true or false.
 */
data class Handicap(
    val enabled: Boolean,
) : TrackerEvents.AnalyticsEvent(
    name = "od_handicap",
    TrackerEvents.EventParam(name = "enabled", enabled.toString()),
)
