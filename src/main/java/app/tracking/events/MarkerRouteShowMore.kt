/*
 * Defines a tracking event with no parameters, named "marker_route_show_more". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class MarkerRouteShowMore : Tracker.Event(name = "marker_route_show_more") {
    companion object {
        val instance = MarkerRouteShowMore()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerRouteShowMore) return false

        return true
    }

    override fun hashCode(): Int {
        return -2040676659
    }

    /**
     * The label drops the MarkerRoute prefix.
     */
    override fun toString(): String {
        return "ShowMore"
    }
}
