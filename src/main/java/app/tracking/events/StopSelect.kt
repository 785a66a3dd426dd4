/*
 * Event that sends the given stopId unchanged under the parameter key res_id; toString shows the
 * same value.
 */
package app.tracking.events

data class StopSelect(val stopId: String) : Tracker.Event(
    "marker_stop_select",
    arrayOf(
        Tracker.EventParameter("res_id", stopId),
    ),
) {
    override fun toString(): String {
        return "Select(stopId=$stopId)"
    }
}
