/*
 * Turns a network park resource into a domain ParkResource, or null when its type is not a park
 * type. The parking service comes from the supplied lookup, and the image id goes through the
 * token resolver.
 */
@file:JvmName("NetworkParkResourceKt")

package app.meep.remote.models.parking

import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.parking.ParkResource
import app.meep.domain.models.parking.ResourceType
import tokens.TokenResolver

/**
 * Only PARKING, or TRANSIT_HUB with subtype PARK_AND_GO, gives a type; any other pair, nulls
 * included, gives null.
 */
private fun NetworkParkResource.parseResourceType() =
    if (resourceType == "PARKING") {
        ResourceType.PARKING
    } else if (resourceType == "TRANSIT_HUB" && resourceSubType == "PARK_AND_GO") {
        ResourceType.AENA_PARKING
    } else {
        null
    }

internal fun NetworkParkResource.toParkResource(
    fetchResource: (
        resourceId: String,
        companyZoneId: String
    ) -> MeepResource?,
    imageUrlBuilder: TokenResolver
): ParkResource? {
    // An unknown type drops the whole resource instead of building a partial one.
    val resourceType = parseResourceType() ?: return null

    return ParkResource(
        id = id,
        companyZoneId = companyZoneId,
        name = name,
        position = Coordinate(y, x),
        resourceImageUrl = imageUrlBuilder.resolve(resourceImageId),
        resourceType = resourceType,
        parkingService = (fetchResource(id, companyZoneId) as? MeepResource.Item.Single.Parking)?.parkingService
    )
}
