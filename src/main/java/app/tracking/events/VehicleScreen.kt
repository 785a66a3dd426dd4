/*
 * Singleton screen event for "vtc_vehicle", labelled Vehicle by toString.
 */
package app.tracking.events

data object VehicleScreen : Tracker.ExtendedEvent("vtc_vehicle") {
  override fun toString(): String = "Vehicle"
}
