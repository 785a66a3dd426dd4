/*
 * Singleton event with a fixed key whose toString gives the short label "PickupInfo".
 */
package app.tracking.events

data object OdPrebookPickupInfo : Tracker.Event(
    "od_prebook_pickup_info"
) {
    override fun toString() = "PickupInfo"
}
