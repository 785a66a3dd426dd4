/*
 * Singleton event with a fixed key whose toString gives the short label "CodeAutofill".
 */
package app.tracking.events

data object SignUpCodeAutofill : Tracker.Event(
    "sign_up_verify_auto"
) {
    override fun toString() = "CodeAutofill"
}
