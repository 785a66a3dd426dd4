package itinerary

import api.BookingApi
import app.auth.UserProfileStore

/**
 * Holds the session store and the [BookingApi] used by [StopRoutesFetchLambda].
 *
 * @param sessionStore User profile store
 * @param stopsApi API queried by [StopRoutesFetchLambda]
 */
class StopRoutesDependencies(
    val sessionStore: UserProfileStore,
    val stopsApi: BookingApi
)
