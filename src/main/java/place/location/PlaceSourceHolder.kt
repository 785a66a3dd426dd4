/*
 * Carries one AddressResolver, named placeSource, with no logic of its own.
 */
package place.location

import location.AddressResolver

class PlaceSourceHolder(val placeSource: AddressResolver)
