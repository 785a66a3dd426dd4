/*
 * Defines a Tracker.Event with one enabled parameter, so equality and hashing follow that Boolean
 * alone.
 */
package app.tracking.events

/**
 * enabled.toString() sends the parameter value as the text true or false.
 */
class TelroVikToggle(val enabled: Boolean) : Tracker.Event(
        name = "marker_moving_bus",
        parameters = arrayOf(Tracker.EventParameter(
                name = "enabled",
                value = enabled.toString()
        ))
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelroVikToggle) return false

        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "TelroVikToggle(isEnabled=$enabled)"
    }

}
