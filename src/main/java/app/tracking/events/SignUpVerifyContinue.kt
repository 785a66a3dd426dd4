/*
 * Singleton event with a fixed key whose toString gives the short label "Continue".
 */
package app.tracking.events

data object SignUpVerifyContinue : Tracker.Event(
    "sign_up_verify_continue"
) {
    override fun toString() = "Continue"
}
