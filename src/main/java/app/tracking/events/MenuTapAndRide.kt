/*
 * Singleton event with a fixed key whose toString gives the short label "TapAndRide".
 */
package app.tracking.events

data object MenuTapAndRide : Tracker.Event("menu_tapride") {
    override fun toString() = "TapAndRide"
}
