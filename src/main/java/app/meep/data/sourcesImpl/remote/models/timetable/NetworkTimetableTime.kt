/*
 * Describes one trip's scheduled stop time; arrival, departure and tripId are required, and the
 * other three fields may be null.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkTimetableTime(
  public val cancelledStop: Boolean?,
  public val dropoffType: String?,
  public val pickupType: String?,
  public val scheduledArrival: Long,
  public val scheduledDeparture: Long,
  public val tripId: String,
)
