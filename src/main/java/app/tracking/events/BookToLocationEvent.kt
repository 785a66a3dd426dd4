/*
 * Analytics event shuttle_book_to_location that sends name2 as its only parameter, called name; as
 * a data class, its equality follows name2.
 */
package app.tracking.events


data class BookToLocationEvent(
    val name2: String,
) : TrackerEvents.AnalyticsEvent(
    name = "shuttle_book_to_location",
    parameters = arrayOf(
        TrackerEvents.EventParam(
            name = "name",
            value = name2,
        ),
    )
) {
    override fun toString(): String = "BookToLocation(name=$name2)"
}
