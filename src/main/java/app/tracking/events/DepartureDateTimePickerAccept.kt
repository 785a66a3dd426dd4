package app.tracking.events

/**
 * A null from or to is sent as the text "null", never omitted.
 */
data class DepartureDateTimePickerAccept(
    val from: String?,
    val to: String?,
    val date: String
) : AnalyticsEvent(
    name = "btn_new_home_where_to_when_accept",
    *arrayOf(
        EventParam(key = "from", from ?: "null"),
        EventParam(key = "to", to ?: "null"),
        EventParam(key = "date", date),
    )
)
