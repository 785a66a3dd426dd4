/*
 * Defines a tracking event with no parameters, named "sign_in_close". All instances are equal and
 * share one fixed hash code.
 */
package app.tracking.events

class SignInClose : Tracker.Event(name = "sign_in_close") {
    companion object {
        val instance = SignInClose()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignInClose) return false

        return true
    }

    override fun hashCode(): Int {
        return 1777678954
    }

    /**
     * MarkerRouteClose shares this label.
     */
    override fun toString(): String {
        return "Close"
    }
}
