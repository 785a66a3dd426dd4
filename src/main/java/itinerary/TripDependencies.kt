package itinerary

import app.auth.UserProfileStore
import api.ZoneApi

/**
 * Groups the zone source and profile store shared by trip search calls.
 */
class TripDependencies(
    val tripRouteSource: ZoneApi,
    val tripIdRepository: UserProfileStore
)
