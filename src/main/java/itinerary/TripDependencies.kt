package itinerary

import app.auth.UserProfileStore
import api.ZoneApi
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Groups the zone source and profile store shared by trip search calls.
 */
class TripDependencies(
    val tripRouteSource: ZoneApi,
    val tripIdRepository: UserProfileStore
) {
    /** The pattern with its stops, in the selected zone; with the times of [tripId] at them, or of its first trip when [trips]. */
    operator fun invoke(patternId: String, tripId: String?, trips: Boolean): Flow<Resource<Error, LinePatternWithStopRealtimeInfo>> =
        flow { emit(tripRouteSource.submitZone(tripIdRepository.fetchLocale(), patternId, tripId, trips)) }
}
