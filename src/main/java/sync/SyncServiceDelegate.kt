package sync

import remote2.RemoteApi
import timetable.FerryTimetableRepository
import java.time.LocalDateTime

internal class SyncServiceDelegate(private val delegate: RemoteApi) : FerryTimetableRepository {

  override suspend fun saveLastUpdate(id: String, time: LocalDateTime) {
    delegate.saveLastUpdate(id, time)
  }

  override suspend fun remove(id: String) {
    delegate.remove(id)
  }

  override suspend fun get(id: String) = delegate.get(id)

  override suspend fun setEnabled(id: String, enabled: Boolean) {
    delegate.setEnabled(id, enabled)
  }

  override suspend fun fetch(id: String) = delegate.fetch(id)

  // The remote side answers this one without suspending.
  override suspend fun find(id: String) = delegate.find(id)
}
