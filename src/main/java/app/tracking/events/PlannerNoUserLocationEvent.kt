/*
 * Singleton Tracker.ExtendedEvent for src_new_home_where_to_no_location that carries no
 * parameters, with type-based equality and a fixed hash.
 */
package app.tracking.events

object PlannerNoUserLocationEvent : Tracker.ExtendedEvent("src_new_home_where_to_no_location") {
  override fun equals(other: Any?): Boolean = this === other || other is PlannerNoUserLocationEvent

  override fun hashCode(): Int = 1368602386

  override fun toString(): String = "PlannerNoUserLocation"
}
