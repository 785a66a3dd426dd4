/*
 * Singleton event with a fixed key whose toString gives the short label "Selection".
 */
package app.tracking.events

data object VtcVehicleSelection : Tracker.Event(
    "vtc_vehicle_selection"
) {
    override fun toString() = "Selection"
}
