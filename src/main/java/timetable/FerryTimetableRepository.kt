package timetable

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Timetable and reserve operations; every reserve call takes a token; createReserve answers a flow.
 */
interface FerryTimetableRepository {
    suspend fun findTimetable(fromStopId: String, dateTime: LocalDateTime): Any?
    suspend fun loadZones(token: String): Any?
    suspend fun findTickets(token: String): Any?
    suspend fun loadReserve(token: String, query: Boolean): Any?
    suspend fun saveReserve(token: String): Any?
    suspend fun createReserve(token: String): Flow<LocalDateTime?>
}
