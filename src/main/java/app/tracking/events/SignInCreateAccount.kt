/*
 * Defines a tracking event with no parameters, named "sign_in_create_account". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class SignInCreateAccount : Tracker.Event(name = "sign_in_create_account") {
    companion object {
        val instance = SignInCreateAccount()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignInCreateAccount) return false

        return true
    }

    override fun hashCode(): Int {
        return -2090371069
    }

    /**
     * The label drops the SignIn prefix.
     */
    override fun toString(): String {
        return "CreateAccount"
    }
}
