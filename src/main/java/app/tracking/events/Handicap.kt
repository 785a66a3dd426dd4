package app.tracking.events

data class Handicap(
    val enabled: Boolean,
) : MapState2.AnalyticsEvent(
    name = "od_handicap",
    MapState2.EventParam(name = "enabled", enabled.toString()),
)
