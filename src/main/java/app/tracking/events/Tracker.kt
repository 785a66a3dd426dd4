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

    /**
     * An event: its name, parameters, and labels that are appended to the name when logged.
     */
    open class Event(
        open val name: String = "",
        open val parameters: Array<out EventParameter> = arrayOf(),
        open val labels: List<String> = listOf(),
    ) {
        constructor(name: String, vararg parameters: EventParameter) : this(name, parameters, listOf())
    }

    /**
     * An event sent through trackSimpleEvent; it has the same shape as Event.
     */
    open class SimpleEvent(
        name: String = "",
        parameters: Array<out EventParameter> = arrayOf(),
        labels: List<String> = listOf(),
    ) : Event(name, parameters, labels)

    /**
     * A plain class instead of a data class, so equality and hashing are written out by hand over
     * name and value.
     */
    open class EventParameter(val name: String, val value: String) {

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
    /**
     * A screen: name is its init event, section its time (duration) event, subsection its back
     * event, detail its back-android event and extra its close event.
     */
    open class ExtendedEvent(
        open val name: String? = null,
        open val parameters: Array<out EventParameter> = arrayOf(),
        open val labels: List<String> = listOf(),
        open val section: String? = null,
        open val subsection: String? = null,
        open val detail: String? = null,
        open val extra: String? = null,
    ) {
        constructor(name: String?, vararg parameters: EventParameter) : this(name, parameters, listOf())
    }
}
