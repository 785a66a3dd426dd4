/*
 * Parameterless singleton event trips_back, with equality by type, a constant hash and the label
 * "Back".
 */
package app.tracking.events

object TripsBackEvent : Tracker.Event("trips_back") {
  override fun equals(other: Any?): Boolean = this === other || other is TripsBackEvent

  override fun hashCode(): Int = 1276360398

  override fun toString(): String = "Back"
}
