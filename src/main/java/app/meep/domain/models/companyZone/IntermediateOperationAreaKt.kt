/*
 * Converts an IntermediateOperationArea into an OperationArea by decoding each encoded string with
 * MeepPolyUtil. A null id becomes an empty string, and null lists become empty lists.
 */
@file:JvmName("IntermediateOperationAreaKt")

package app.meep.domain.models.companyZone

import geo.MeepPolyUtil

fun IntermediateOperationArea.toDomain(polyUtil: MeepPolyUtil) = OperationArea(
    id = id.orEmpty(),
    surface = polyUtil.decode(this.surface),
    holes = holes.orEmpty().map { polyUtil.decode(it) },
    parkingSpots = parkingSpots.orEmpty().map { polyUtil.decode(it) },
    slowZones = slowZones.orEmpty().map { polyUtil.decode(it) }
)
