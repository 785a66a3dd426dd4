/*
 * Singleton event trips_back_android without parameters, kept separate from TripsBackEvent, with
 * equality by type and a fixed hash.
 */
package app.tracking.events

object TripsBackAndroidEvent : Tracker.Event("trips_back_android") {
  override fun equals(other: Any?): Boolean = this === other || other is TripsBackAndroidEvent

  override fun hashCode(): Int = 1703310273

  override fun toString(): String = "BackAndroid"
}
