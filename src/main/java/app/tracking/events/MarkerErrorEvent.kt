/*
 * A marker error event named marker_error that carries its message as its only parameter, keyed
 * message; labels are empty and all four optional screen fields stay null.
 */
package app.tracking.events

data class MarkerErrorEvent(val message: String) : Tracker.ExtendedEvent() {
    override val name: String = "marker_error"
    override val parameters: Array<Tracker.EventParameter> = arrayOf(
        Tracker.EventParameter("message", message)
    )
    override val labels: List<String> = listOf()
    override val extra: String? = null
    override val section: String? = null
    override val subsection: String? = null
    override val detail: String? = null

    /**
     * Two instances are equal exactly when their messages match, which agrees with hashCode,
     * because every other field holds the same value in each instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerErrorEvent) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String = "Error(message=$message)"
}
