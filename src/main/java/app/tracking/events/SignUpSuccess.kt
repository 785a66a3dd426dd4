/*
 * Defines a stateless Tracker.SimpleEvent with a fixed name; all instances are equal and share one
 * constant hash.
 */
package app.tracking.events

class SignUpSuccess : Tracker.SimpleEvent("sign_up_ok") {

    companion object {
        val instance = SignUpSuccess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpSuccess) return false

        return true
    }

    override fun hashCode(): Int {
        return -432856531
    }

    override fun toString(): String {
        return "SignUpSuccess"
    }

}
