/*
 * Parameterless singleton event menu_vehicles, with equality by type, a constant hash and the
 * label "Vehicles".
 */
package app.tracking.events

object MenuVehiclesEvent : Tracker.Event("menu_vehicles") {
  override fun equals(other: Any?): Boolean = this === other || other is MenuVehiclesEvent

  override fun hashCode(): Int = -1433788059

  override fun toString(): String = "Vehicles"
}
