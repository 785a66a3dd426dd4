/*
 * Implements FerryTimetableRepository by passing each call, with its arguments unchanged, to a
 * RemoteApi method that reads or records a token's shown state, shown count or last-shown time.
 * The value-returning methods hand back the remote result as is.
 */
package sync

import remote2.RemoteApi
import timetable.FerryTimetableRepository
import java.time.LocalDateTime

internal class SyncServiceDelegate(private val delegate: RemoteApi) : FerryTimetableRepository {

  override suspend fun findTimetable(fromStopId: String, dateTime: LocalDateTime) {
    delegate.setLastShownAt(fromStopId, dateTime)
  }

  override suspend fun loadZones(token: String) {
    delegate.incrementShownCount(token)
  }

  override suspend fun findTickets(token: String) = delegate.shouldShow(token)

  override suspend fun loadReserve(token: String, query: Boolean) {
    delegate.setShown(token, query)
  }

  override suspend fun saveReserve(token: String) = delegate.getShownCount(token)

  // The remote side answers this one without suspending.
  override suspend fun createReserve(token: String) = delegate.observeLastShownAt(token)
}
