package app.tracking.events

/**
 * Singleton with no parameters, unlike MapMelteViaEvent, which carries zone, resource and mode
 * values.
 */
object MelteViaExpandedEvent : Tracker.Event(
    name = "map_meltevia_expanded",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelteViaExpandedEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // Fixed constant, consistent with equality being true only for this object.
        return -2019729903
    }

    override fun toString(): String {
        return "MelteViaExpanded"
    }
}
