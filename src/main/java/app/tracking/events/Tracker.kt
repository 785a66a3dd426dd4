package app.tracking.events

/**
 * Each tracking method takes one of the event shapes below; trackScreenDuration also takes a
 * duration whose unit is set by the implementation.
 */
interface Tracker {
    fun trackEvent(event: Event)
    fun trackMarker(extendedEvent: ExtendedEvent)
    fun trackScreenDuration(extendedEvent: ExtendedEvent, duration: Long)
    fun trackScreen(extendedEvent: ExtendedEvent)
    fun trackNavigation(extendedEvent: ExtendedEvent)
    fun trackSimpleEvent(simpleEvent: SimpleEvent)
    fun trackState(extendedEvent: ExtendedEvent)

    interface Event {
        val name: String
        val parameters: Array<EventParameter>
        val labels: List<String>
    }

    interface SimpleEvent {
        val name: String
        val parameters: Array<EventParameter>
        val labels: List<String>
    }

    /**
     * A plain class instead of a data class, so equality and hashing are written out by hand over
     * name and value.
     */
    class EventParameter(val name: String, val value: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventParameter) return false
            if (name != other.name) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // The usual 31-multiplier combine, so two parameters with equal name and value hash
            // alike.
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventParameter(name=$name, value=$value)"
        }
    }

    /**
     * Unlike Event, name may be null here; an event can identify itself through section and the
     * other optional fields instead.
     */
    interface ExtendedEvent {
        val name: String?
        val parameters: Array<EventParameter>
        val labels: List<String>
        val section: String?
        val subsection: String?
        val detail: String?
        val extra: String?
    }
}
