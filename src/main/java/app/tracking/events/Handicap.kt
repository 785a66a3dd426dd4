package app.tracking.events

data class Handicap(
    val enabled: Boolean,
) : AnalyticsEvent(
    name = "od_handicap",
    EventParam(key = "enabled", enabled.toString()),
)
