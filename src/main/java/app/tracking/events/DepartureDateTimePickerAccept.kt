/*
 * An analytics event that sends from, to and date; a null from or to is sent as the literal text
 * "null".
 */
package app.tracking.events

data class DepartureDateTimePickerAccept(
    val from: String?,
    val to: String?,
    val date: String
) : TrackerEvents.AnalyticsEvent(
    name = "btn_new_home_where_to_when_accept",
    *arrayOf(
        TrackerEvents.EventParam(name = "from", from ?: "null"),
        TrackerEvents.EventParam(name = "to", to ?: "null"),
        TrackerEvents.EventParam(name = "date", date),
    )
)
