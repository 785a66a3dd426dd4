/*
 * Holds the TripPlanApi given at construction, exposed as settings.
 */
package app.config

import remote.api.TripPlanApi

class ConfigHolder(
    val settings: TripPlanApi
)
