/*
 * Sample realtime info wrapping fakeStop, with no time, no trip, not disabled.
 */
@file:JvmName("StopRealtimeInfoKt")

package app.meep.domain.models.stop

val fakeStopRealtimeInfo = StopRealtimeInfo(
  stop = fakeStop,
  time = null,
  tripId = null,
  isDisabled = false
)
