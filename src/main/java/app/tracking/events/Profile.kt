/*
 * Defines a Tracker.ExtendedEvent named "profile" with section "profile_time" and no extra. All
 * instances are equal and share one fixed hash code.
 */
package app.tracking.events

class Profile : Tracker.ExtendedEvent(
    name = "profile",
    section = "profile_time"
) {
    companion object {
        val instance = Profile()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Profile) return false

        return true
    }

    override fun hashCode(): Int {
        return -253451458
    }

    override fun toString(): String {
        return "Profile"
    }
}
