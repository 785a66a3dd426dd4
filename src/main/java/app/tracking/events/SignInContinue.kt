/*
 * Singleton event sign_in_continue, whose toString returns the short label SignIn.
 */
package app.tracking.events

data object SignInContinue : Tracker.Event("sign_in_continue") {
    override fun toString(): String {
        return "SignIn"
    }
}
