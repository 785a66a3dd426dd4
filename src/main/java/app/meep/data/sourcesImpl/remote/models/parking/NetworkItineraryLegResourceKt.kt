/*
 * Maps the network leg resource into the domain ItineraryLegResource, filling defaults for missing
 * values, and provides a fixed sample instance. The mapper also converts the nested parking
 * service, resolves the image id through a TokenResolver, and derives the parking resource type
 * from the type and subtype strings.
 */
@file:JvmName("NetworkItineraryLegResourceKt")

package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingResourceType
import tokens.TokenResolver

/**
 * A missing name or description becomes "", missing seats become 0, and each missing coordinate
 * becomes 0.0; y is passed to Coordinate before x. resourceSubType goes to the parking service
 * mapper as well as into the type decision. An absent image id yields "", while a present one,
 * even an empty one, goes through the resolver.
 */
fun NetworkItineraryLegResource.toItineraryLegResource(imageUrlBuilder: TokenResolver): ItineraryLegResource {
    return ItineraryLegResource(
        this.id,
        this.address,
        this.companyZoneId?.let { CompanyZoneId(it) },
        this.licencePlate,
        this.name ?: "",
        this.description ?: "",
        this.seats ?: 0,
        Coordinate(
            this.y ?: 0.0,
            this.x ?: 0.0,
        ),
        this.parkingService?.toParkingService(this.resourceSubType),
        this.resourceImageId?.let { imageUrlBuilder.resolve(it) } ?: "",
        when {
            // Comparisons are exact and case-sensitive. PARKING wins whatever the subtype, while
            // TRANSIT_HUB counts only with subtype PARK_AND_GO, so TRANSIT_HUB with a null
            // subtype, or a lowercase "parking", ends as UNKNOWN.
            this.resourceType == "PARKING" -> ParkingResourceType.PARKING
            this.resourceType == "TRANSIT_HUB" && this.resourceSubType == "PARK_AND_GO" -> ParkingResourceType.AENA_PARKING
            else -> ParkingResourceType.UNKNOWN
        },
        this.resourceUrl,
    )
}

/**
 * Run through toItineraryLegResource, this sample's null resourceType gives UNKNOWN, and its empty
 * resourceImageId is still passed to the resolver.
 */
val fakeNetworkItineraryLegResource: NetworkItineraryLegResource = NetworkItineraryLegResource(
    id = "123",
    address = null,
    companyZoneId = "1234",
    name = "",
    description = "",
    seats = 0,
    x = 0.0,
    y = 0.0,
    licencePlate = null,
    resourceImageId = "",
    resourceSubType = null,
    resourceType = null,
    resourceUrl = null,
    parkingService = getFakeNetworkParkingService(),
)
