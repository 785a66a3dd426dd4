/*
 * Holds a ParkingApi and declares no behaviour of its own.
 */
package app.meep.itinerary

import parking2.ParkingApi

class TripSearchService(val service: ParkingApi)
