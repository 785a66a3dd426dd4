/*
 * Declares suspending Flight lookups for a stop and route, either a single Flight or those between
 * two OffsetDateTime bounds, each returned as a Resource with an Error.
 */
package app.client.remote

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Flight
import java.time.OffsetDateTime

interface TimetableApi {
	suspend fun fetchTimetable(stopId: String, routeId: String): Resource<Error, Flight>
	suspend fun fetchTimetableRange(stopId: String, routeId: String, from: OffsetDateTime, until: OffsetDateTime): Resource<Error, List<Flight>>
}
