/*
 * Looks up a route's timetable at the given departure, then loads that route's reserve with the
 * notify flag.
 */
package app.scheduling

import timetable.FerryTimetableRepository
import java.time.LocalDateTime

class ScheduledNotifier(
    private val repository: FerryTimetableRepository
) {
    suspend fun schedule(route: String, departure: LocalDateTime, notify: Boolean) {
        repository.findTimetable(route, departure)
        repository.loadReserve(route, notify)
    }
}
