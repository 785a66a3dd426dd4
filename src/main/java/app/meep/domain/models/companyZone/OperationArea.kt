/*
 * An operation area is a surface polygon; holes, parking spots, slow zones and alternative parking
 * spots default to empty, so only id and surface must be given.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.coordinate.Coordinate
import java.io.Serializable

data class OperationArea(
    val id: String?,
    val surface: List<Coordinate>,
    val holes: List<List<Coordinate>> = emptyList(),
    val parkingSpots: List<List<Coordinate>> = emptyList(),
    val slowZones: List<List<Coordinate>> = emptyList(),
    val alternativeParkingSpots: List<AlternativeParkingSpot> = emptyList(),
): Serializable
