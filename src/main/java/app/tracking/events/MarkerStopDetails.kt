/*
 * A parameterless analytics event; toString drops the MarkerStop prefix and prints Details.
 */
package app.tracking.events

data object MarkerStopDetails : TrackerEvents.AnalyticsEvent(
    name = "marker_stop_details",
) {
    override fun toString() = "Details"
}
