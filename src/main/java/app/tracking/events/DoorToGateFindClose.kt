/*
 * Singleton event with a fixed key whose toString gives the short label "Close".
 */
package app.tracking.events

data object DoorToGateFindClose : Tracker.Event(
    "btn_door2gate_open_view_findclose"
) {
    override fun toString() = "Close"
}
