/*
 * Describes a parking resource on an itinerary leg as an immutable, Java-serializable value, plus
 * one sample instance. Identifier, address, zone, plate, service and resource URL may be null,
 * while the other fields must always be given.
 */
package app.meep.domain.models.parking

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import java.io.Serializable

data class ItineraryLegResource(
    val id: String?,
    val address: String?,
    val companyZoneId: CompanyZoneId?,
    val licencePlate: String?,
    val name: String,
    val description: String,
    val seats: Int,
    val position: Coordinate,
    val parkingService: ParkingService?,
    val resourceImageUrl: String,
    val parkingResourceType: ParkingResourceType,
    val resourceUrl: String?
) : Serializable

/**
 * Sample instance of type PARKING, with no licence plate, zero seats and a position at coordinates
 * 0.0, 0.0.
 */
val fakeItineraryLegResource = ItineraryLegResource(
    id = "1234",
    address = "Paseo Colón s/n",
    companyZoneId = CompanyZoneId("1234"),
    licencePlate = null,
    name = "Parking Centro Colón",
    description = "",
    seats = 0,
    position = Coordinate(0.0, 0.0),
    parkingService = fakeParkingService,
    resourceImageUrl = "",
    parkingResourceType = ParkingResourceType.PARKING,
    resourceUrl = null
)
