/*
 * Wraps a passenger list with its creation time; the companion fixes a five-minute cache lifetime.
 */
package repository3

import app.meep.domain.models.Passenger
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

data class CachedPassengers(
  val passengers: List<Passenger>,
) {
  val cachedAt = LocalDateTime.now()

  companion object {
    val cacheDurationMillis = TimeUnit.MINUTES.toMillis(5)
  }
}
