/*
 * Event "reset_pass_new_continue". Its toString gives "Finish", not "Continue".
 */
package app.tracking.events

data object ResetPassNewContinue: Tracker.Event("reset_pass_new_continue") {
    override fun toString() = "Finish"
}
