/*
 * Extended singleton event with no parameters and a short toString label.
 */
package app.tracking.events

data object ShuttleWalkthrough : Tracker.ExtendedEvent(
    name = "shuttle_walkthrough"
) {
    override fun toString(): String = "Walkthrough"
}
