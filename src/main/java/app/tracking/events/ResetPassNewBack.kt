/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object ResetPassNewBack : Tracker.Event(
    name = "reset_pass_new_back"
) {
    override fun toString(): String = "Back"
}
