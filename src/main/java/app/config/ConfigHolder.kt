package app.config

import trip.api.TripPlanApi

/**
 * Exposes the trip plan API as settings.
 */
class ConfigHolder(
    val settings: TripPlanApi
)
