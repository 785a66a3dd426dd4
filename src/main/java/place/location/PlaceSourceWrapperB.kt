/*
 * Carries one LocationSource as placeSource and adds no behaviour.
 */
package place.location

import location.LocationSource

class PlaceSourceWrapperB(val placeSource: LocationSource)
