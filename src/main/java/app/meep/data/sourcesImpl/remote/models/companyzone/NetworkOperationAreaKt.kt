package app.meep.data.sourcesImpl.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.coordinate.toCoordinates
import app.meep.data.sourcesImpl.remote.models.parking.toParkingService
import app.meep.domain.models.companyZone.AlternativeParkingSpot
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.image.HexColor

/**
 * Converts network [NetworkOperationArea] to core [OperationArea].
 */
fun NetworkOperationArea.toOperationArea(): OperationArea = OperationArea(
    id,
    surface.toCoordinates(),
    (holes ?: emptyList()).map { it.toCoordinates() },
    (parkingSpots ?: emptyList()).map { it.toCoordinates() },
    (slowZones ?: emptyList()).map { it.toCoordinates() },
    (parkingSpotsExtended ?: emptyList()).map { it.toAlternativeParkingSpot() }
)

/**
 * Converts [NetworkParkingSpotExtended] to [AlternativeParkingSpot].
 */
fun NetworkParkingSpotExtended.toAlternativeParkingSpot(): AlternativeParkingSpot =
    AlternativeParkingSpot(
        id,
        color?.let { HexColor(it) },
        parkingService?.toParkingService(null),
        (surface ?: emptyList()).toCoordinates()
    )
