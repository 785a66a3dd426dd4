/*
 * Wraps a ReserveService so it can be passed around as one value.
 */
package app.reserve.tickets

import app.meep.reserve.ReserveService

class TripPlanHolder constructor(val repository: ReserveService)
