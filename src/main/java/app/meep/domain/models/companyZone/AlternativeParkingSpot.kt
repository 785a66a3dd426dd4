/*
 * Alternative parking spot whose surface is a coordinate list, with optional id, color and parking
 * service; not Serializable.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.parking.ParkingService

data class AlternativeParkingSpot(
    val id: String?,
    val color: HexColor?,
    val parkingService: ParkingService?,
    val surface: List<Coordinate>,
)
