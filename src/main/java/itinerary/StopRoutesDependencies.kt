package itinerary

import api.BookingApi
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the session store and the [BookingApi] used by [StopRoutesFetchLambda].
 *
 * @param sessionStore User profile store
 * @param stopsApi API queried by [StopRoutesFetchLambda]
 */
class StopRoutesDependencies(
    val sessionStore: UserProfileStore,
    val stopsApi: BookingApi
) {
    /** The line with this id, in the selected zone. */
    operator fun invoke(routeId: RouteId): Flow<Resource<Error, Route>> = flow { emit(stopsApi.cancelBooking(sessionStore.fetchLocale(), routeId.value)) }
}
