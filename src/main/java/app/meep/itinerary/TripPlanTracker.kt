/*
 * Holds an ApiService and declares no behaviour of its own.
 */
package app.meep.itinerary

import remote.api2.ApiService

class TripPlanTracker(val service: ApiService)
