package api

import itinerary.StopLookupLambda

/**
 * Update results go to the callback; the returned value is untyped.
 */
interface ZoneUpdateApi {

    fun updateZone(zoneId: String, reason: String, callback: StopLookupLambda): Any?
}
