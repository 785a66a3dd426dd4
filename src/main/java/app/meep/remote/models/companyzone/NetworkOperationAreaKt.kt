package app.meep.remote.models.companyzone

import app.meep.domain.models.companyZone.OperationArea
import app.meep.remote.models.toDomain

/**
 * Null polygon lists become empty lists, so domain code never sees null for holes, parkingSpots or
 * slowZones.
 */
public fun NetworkOperationArea.toDomain(): OperationArea = OperationArea(
    id = id,
    surface = surface.toDomain(),
    holes = holes.orEmpty().map { it.toDomain() },
    parkingSpots = parkingSpots.orEmpty().map { it.toDomain() },
    slowZones = slowZones.orEmpty().map { it.toDomain() },
)
