/*
 * Parameterless singleton tracking event; equality reduces to identity, and the hash is a fixed
 * constant consistent with that equality.
 */
package app.tracking.events

object ChangePasswordEvent : Tracker.Event(
    name = "profile_change_password",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 163151409
    }

    override fun toString(): String {
        return "ChangePassword"
    }
}
