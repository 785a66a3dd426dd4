/*
 * Parameterless singleton event trips_trip_detail, with equality by type, a constant hash and the
 * label "TripClick".
 */
package app.tracking.events

object TripDetailEvent : Tracker.Event("trips_trip_detail") {
  override fun equals(other: Any?): Boolean = this === other || other is TripDetailEvent

  override fun hashCode(): Int = -706177316

  override fun toString(): String = "TripClick"
}
