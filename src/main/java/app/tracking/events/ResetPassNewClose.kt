/*
 * Event "reset_pass_new_close". Its toString gives the short label "Close".
 */
package app.tracking.events

data object ResetPassNewClose: Tracker.Event("reset_pass_new_close") {
    override fun toString() = "Close"
}
