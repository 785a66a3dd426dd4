package timetable

import java.time.LocalDateTime

/**
 * Timetable and reserve operations; every reserve call takes a token, and results are untyped.
 */
interface FerryTimetableRepository {
    suspend fun findTimetable(fromStopId: String, dateTime: LocalDateTime): Any?
    suspend fun loadZones(token: String): Any?
    suspend fun findTickets(token: String): Any?
    suspend fun loadReserve(token: String, query: Boolean): Any?
    suspend fun saveReserve(token: String): Any?
    suspend fun createReserve(token: String): Any?
}
