/*
 * Wraps tripStopSource.updateZone in a cold Flow. Each collection calls fetchLocale and emits the
 * single Resource returned for the route id's value.
 */
package itinerary

import app.auth.UserProfileStore
import api.ZoneUpdateApi
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.RouteId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both sources are public, so StopLookupLambda can call tripStopSource directly.
 */
class StopDependencies(
    val tripStopSource: ZoneUpdateApi,
    val tripIdRepository: UserProfileStore
) {
    /** The patterns of the line with this id, in the selected zone. */
    operator fun invoke(routeId: RouteId): Flow<Resource<Error, List<Pattern>>> = flow { emit(tripStopSource.updateZone(tripIdRepository.fetchLocale(), routeId.value)) }
}
