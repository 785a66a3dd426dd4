/*
 * Defines a stateless Tracker.Event whose fixed name goes to the base class; instances compare
 * equal to one another and share a constant hash.
 */
package app.tracking.events

class GetDirections : Tracker.Event("marker_search") {

    companion object {
        val instance = GetDirections()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDirections) return false

        return true
    }

    override fun hashCode(): Int {
        return 1254841684
    }

    override fun toString(): String {
        return "GetDirections"
    }

}
