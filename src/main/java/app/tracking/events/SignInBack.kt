/*
 * Defines a tracking event with no parameters, named "sign_in_back". All instances are equal and
 * share one fixed hash code.
 */
package app.tracking.events

class SignInBack : Tracker.Event(name = "sign_in_back") {
    companion object {
        val instance = SignInBack()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignInBack) return false

        return true
    }

    override fun hashCode(): Int {
        return -81243595
    }

    /**
     * ServiceDisruptionBack shares this label.
     */
    override fun toString(): String {
        return "Back"
    }
}
