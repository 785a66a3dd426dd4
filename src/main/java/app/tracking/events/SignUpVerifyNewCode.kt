/*
 * Singleton event with a fixed key whose toString gives the short label "ResendCode".
 */
package app.tracking.events

data object SignUpVerifyNewCode : Tracker.Event(
    "sign_up_verify_new_code"
) {
    override fun toString() = "ResendCode"
}
