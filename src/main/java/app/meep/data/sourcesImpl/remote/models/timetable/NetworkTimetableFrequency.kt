/*
 * Holds one frequency entry made of three required whole numbers: headway, end and start.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkTimetableFrequency(
  public val headway: Long,
  public val end: Long,
  public val start: Long,
)
