package app.tracking.events

/**
 * A null from or to is sent as the text "null", never omitted.
 */
data class DepartureDateTimePickerAccept(
    val from: String?,
    val to: String?,
    val date: String
) : MapState2.AnalyticsEvent(
    name = "btn_new_home_where_to_when_accept",
    *arrayOf(
        MapState2.EventParam(name = "from", from ?: "null"),
        MapState2.EventParam(name = "to", to ?: "null"),
        MapState2.EventParam(name = "date", date),
    )
)
