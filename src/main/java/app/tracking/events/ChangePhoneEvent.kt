/*
 * Singleton tracking event without parameters, so equality holds only against itself, and the
 * constant hash satisfies the equals contract.
 */
package app.tracking.events

object ChangePhoneEvent : Tracker.Event(
    name = "profile_change_phone",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePhoneEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1906437736
    }

    override fun toString(): String {
        return "ChangePhone"
    }
}
