package app.tracking.events

/**
 * Singleton tracking event without parameters, compared by identity and given a constant hash.
 */
object MapSearchGetDirectionsEvent : Tracker.Event(
    name = "map_search_get_directions",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapSearchGetDirectionsEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -174080533
    }

    /**
     * Prints "GetDirections", dropping the "MapSearch" prefix of the object name.
     */
    override fun toString(): String {
        return "GetDirections"
    }
}
