package itinerary

import app.auth.UserProfileStore
import api.ZoneUpdateApi

/**
 * Groups the stop source and profile store shared by stop lookups.
 */
class StopDependencies(
    val tripStopSource: ZoneUpdateApi,
    val tripIdRepository: UserProfileStore
)
