/*
 * Suspends until the repository's reserve flow for a route emits, then returns that first value.
 */
package app.scheduling

import timetable.FerryTimetableRepository
import kotlinx.coroutines.flow.first

class Coordinator(
    private val repository: FerryTimetableRepository
) {
    suspend fun execute(
        routeName: String
    ) = repository
        .createReserve(routeName)
        .first()
}
