/*
 * Describes one parking resource by identity, zone, position, image, type and an optional parking
 * service, and is Java-serializable.
 */
package app.meep.domain.models.parking

import app.meep.domain.models.coordinate.Coordinate
import java.io.Serializable

data class ParkResource(
    val id: String,
    val companyZoneId: String,
    val name: String,
    val position: Coordinate,
    val resourceImageUrl: String,
    val resourceType: ResourceType,
    val parkingService: ParkingService?,
) : Serializable
