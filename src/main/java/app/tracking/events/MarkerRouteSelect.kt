/*
 * Defines a tracking event named "marker_route_select" that sends routeId under the parameter key
 * "route_id". Equality and hashing use only routeId, so events for the same route compare equal.
 */
package app.tracking.events

class MarkerRouteSelect(
    val routeId: String
) : Tracker.Event(
    name = "marker_route_select",
    parameters = arrayOf(Tracker.EventParameter("route_id", routeId))
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerRouteSelect) return false

        if (routeId != other.routeId) return false

        return true
    }

    override fun hashCode(): Int {
        return routeId.hashCode()
    }

    override fun toString(): String {
        return "Select(routeId=$routeId)"
    }
}
