/*
 * Carries one AddressResolver as placeRepository and holds nothing beyond that reference.
 */
package place.location

import location.AddressResolver

class PlaceRepositoryWrapper(
    val placeRepository: AddressResolver
)
