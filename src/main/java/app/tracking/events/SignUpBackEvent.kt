/*
 * Parameterless singleton tracking event, equal only to itself and given a constant hash.
 */
package app.tracking.events

object SignUpBackEvent : Tracker.Event(
    name = "sign_up_data_back",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpBackEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -427792372
    }

    /**
     * Prints only "Back", without the "SignUp" prefix.
     */
    override fun toString(): String {
        return "Back"
    }
}
