/*
 * Singleton tracking event with a name only, compared by identity and hashed to a constant.
 */
package app.tracking.events

object SignUpCloseEvent : Tracker.Event(
    name = "sign_up_data_close",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpCloseEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -375398541
    }

    /**
     * Prints "Close", without the "SignUp" prefix.
     */
    override fun toString(): String {
        return "Close"
    }
}
