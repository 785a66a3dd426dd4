/*
 * Preset Detailed POI with id poi-1, level 0, no real-time data.
 */
package app.meep.domain.models.airport

import app.meep.domain.models.coordinate.Coordinate

val fakeDetailedFlightPOI = FlightPOI.Detailed("", "poi-1", "", Coordinate.empty, 0, "", false,"")
