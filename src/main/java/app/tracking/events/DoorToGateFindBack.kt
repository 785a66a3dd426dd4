/*
 * Singleton event with a fixed key whose toString gives the short label "Back".
 */
package app.tracking.events

data object DoorToGateFindBack : Tracker.Event(
    "btn_door2gate_open_view_findback"
) {
    override fun toString() = "Back"
}
