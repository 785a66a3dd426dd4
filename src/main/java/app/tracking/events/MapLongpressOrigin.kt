/*
 * Tracking event map_longpress_origin carrying a location string as its location parameter, where
 * equals and hashCode use only that string, so equal events share one hash.
 */
package app.tracking.events

class MapLongpressOrigin(val location: String) : Tracker.Event(
  name = "map_longpress_origin",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "location",
      value = location
    )
  )
) {
  override fun toString(): String {
    return "LongPressOrigin(location=$location)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapLongpressOrigin) return false
    if (location != other.location) return false
    return true
  }

  override fun hashCode(): Int {
    return location.hashCode()
  }
}
