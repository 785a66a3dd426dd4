/*
 * Singleton event with a fixed key whose toString gives the short label "SelectionPriceInfo".
 */
package app.tracking.events

data object VtcVehicleSelectionPriceInfo : Tracker.Event(
    "vtc_vehicle_selection_price_info"
) {
    override fun toString() = "SelectionPriceInfo"
}
