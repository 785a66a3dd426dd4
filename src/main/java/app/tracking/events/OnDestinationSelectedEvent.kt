/*
 * Data-class analytics event btn_door2gate_oview_find_des that sends destination as its only
 * parameter. Equality follows destination, and toString is overridden.
 */
package app.tracking.events


data class OnDestinationSelectedEvent(
    val destination: String,
) : TrackerEvents.AnalyticsEvent(
    name = "btn_door2gate_oview_find_des",
    parameters = arrayOf(
        TrackerEvents.EventParam(
            name = "destination",
            value = destination,
        ),
    )
) {
    override fun toString(): String = "OnDestinationSelected(destination=$destination)"
}
