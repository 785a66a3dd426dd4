package app.client.remote

import java.time.OffsetDateTime

/**
 * The range call returns a list rather than a nullable single timetable.
 */
interface TimetableApi {
	suspend fun fetchTimetable(stopId: String, routeId: String): RemoteTimetable?
	suspend fun fetchTimetableRange(stopId: String, routeId: String, from: OffsetDateTime, until: OffsetDateTime): List<RemoteTimetable>
}
