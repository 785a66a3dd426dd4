/*
 * Pairs a stop with an optional time, optional trip id and disabled flag.
 */
package app.meep.domain.models.stop

import java.time.OffsetDateTime

data class StopRealtimeInfo(
  val stop: Stop,
  val time: OffsetDateTime?,
  val tripId: String?,
  val isDisabled: Boolean
)
