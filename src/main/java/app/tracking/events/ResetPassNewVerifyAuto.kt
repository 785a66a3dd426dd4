/*
 * Event "reset_pass_new_verify_auto". Its toString gives "CodeAutofill".
 */
package app.tracking.events

data object ResetPassNewVerifyAuto: Tracker.Event("reset_pass_new_verify_auto") {
    override fun toString() = "CodeAutofill"
}
