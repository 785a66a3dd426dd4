/*
 * Tracking event map_marker carrying three strings, sent as the parameters company_zone_id, res_id
 * and transport_mode_list, and two events are equal only when all three match.
 */
package app.tracking.events

class MapMarker(
  val companyZoneId: String,
  val resourceId: String,
  val transportMode: String
) : Tracker.Event(
  name = "map_marker",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "company_zone_id",
      value = companyZoneId
    ),
    Tracker.EventParameter(
      name = "res_id",
      value = resourceId
    ),
    Tracker.EventParameter(
      name = "transport_mode_list",
      value = transportMode
    )
  )
) {
  override fun toString(): String {
    return "Marker(czId=$companyZoneId, resourceId=$resourceId, transportMode=$transportMode)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapMarker) return false
    if (companyZoneId != other.companyZoneId) return false
    if (resourceId != other.resourceId) return false
    if (transportMode != other.transportMode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = companyZoneId.hashCode()
    // With field hashes a, b, c the result is (a*31 + b)*31 + c, wrapping on Int overflow; e.g. 1,
    // 2, 3 give (31+2)*31+3 = 1026.
    result = (result * 31 + resourceId.hashCode()) * 31
    result += transportMode.hashCode()
    return result
  }
}
