/*
 * Defines a tracking event named "profile_pass_actual_pass_toggle" that carries a single "enable"
 * parameter. Equality and hash code depend only on enable, so two events with the same string
 * compare equal.
 */
package app.tracking.events

class ActualPassToggle(
    val enable: String
): Tracker.Event(
    name = "profile_pass_actual_pass_toggle",
    parameters = arrayOf(Tracker.EventParameter("enable", enable))
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActualPassToggle) return false

        if (enable != other.enable) return false

        return true
    }

    override fun hashCode(): Int {
        return enable.hashCode()
    }

    override fun toString(): String {
        return "ActualPassToogle(enable=$enable)"
    }
}
