/*
 * Carries a single AddressResolver, exposed as placeRepository, with no logic of its own.
 */
package place.location

import location.AddressResolver

class PlaceRepositoryHolder(val placeRepository: AddressResolver)
