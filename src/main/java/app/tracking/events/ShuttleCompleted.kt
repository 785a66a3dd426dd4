/*
 * Extended singleton event with no parameters and a short toString label.
 */
package app.tracking.events

data object ShuttleCompleted : Tracker.ExtendedEvent(
    name = "shuttle_completed"
) {
    override fun toString(): String = "Completed"
}
