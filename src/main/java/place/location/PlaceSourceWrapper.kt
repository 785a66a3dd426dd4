/*
 * Carries the LocationSource that DistanceCalculator and ZoneCenterResolver ask for the current
 * coordinate.
 */
package place.location

import location.LocationSource

class PlaceSourceWrapper(val placeSource: LocationSource)
