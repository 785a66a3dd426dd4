/*
 * Converts the network resource into the domain ItineraryLegResource and fills defaults for absent
 * values: empty strings for name and description, zero seats, a 0.0 coordinate component and an
 * empty image URL.
 */
package app.meep.remote.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.parking.ResourceType
import imageparser.RawImageParser

fun NetworkItineraryLegResource.toItineraryLegResource(rawImageParser: RawImageParser) = ItineraryLegResource(
        id = this.id,
        companyName = this.address,
        companyZoneId = this.companyZoneId?.let { CompanyZoneId(it) },
        licensePlate = this.licencePlate,
        name = this.name.orEmpty(),
        description = this.description.orEmpty(),
        seats = this.seats ?: 0,
        coordinate = Coordinate(lat = this.y ?: 0.0, lng = this.x ?: 0.0),
        parkingService = this.parkingService?.toParkingService(this.resourceSubType),
        imageUrl = this.resourceImageId?.run(rawImageParser::parse).orEmpty(),
        resourceType = when {
            // The comparisons are exact and case-sensitive: PARKING needs no subtype, TRANSIT_HUB
            // needs subtype PARK_AND_GO, and any other pairing, including lowercase "parking",
            // maps to UNKNOWN.
            this.resourceType == "PARKING" -> ResourceType.PARKING
            this.resourceType == "TRANSIT_HUB" && this.resourceSubType == "PARK_AND_GO" -> ResourceType.AENA_PARKING
            else -> ResourceType.UNKNOWN
        },
        entryUrl = resourceUrl,
        reservationId = null
)
