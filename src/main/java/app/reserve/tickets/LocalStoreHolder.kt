/*
 * Wraps a TripPlanApi so it can be passed around as one value.
 */
package app.reserve.tickets

import remote.api.TripPlanApi

class LocalStoreHolder(val localStore: TripPlanApi)
