/*
 * Defines a stateless Tracker.SimpleEvent with a fixed name; all instances are equal and share one
 * constant hash.
 */
package app.tracking.events

class SignInSuccess : Tracker.SimpleEvent("sign_in_ok") {

    companion object {
        val instance = SignInSuccess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInSuccess) return false

        return true
    }

    override fun hashCode(): Int {
        return -592553619
    }

    override fun toString(): String {
        return "SignInSuccess"
    }

}
