/*
 * Defines a tracking event with no parameters, named "marker_route_close". All instances are equal
 * and hash alike.
 */
package app.tracking.events

class MarkerRouteClose : Tracker.Event(name = "marker_route_close") {
    companion object {
        val instance = MarkerRouteClose()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerRouteClose) return false

        return true
    }

    override fun hashCode(): Int {
        return -1428600579
    }

    /**
     * SignInClose uses this same label, so toString alone cannot tell the two apart.
     */
    override fun toString(): String {
        return "Close"
    }
}
