/*
 * Singleton tracking event without parameters; equality is identity, and the hash is a fixed
 * value.
 */
package app.tracking.events

object SignUpBirthdateEvent : Tracker.Event(
    name = "sign_up_data_birthdate",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpBirthdateEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 600160488
    }

    /**
     * Prints "Birthdate" alone.
     */
    override fun toString(): String {
        return "Birthdate"
    }
}
