package userAccess

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import geo.PolyUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import location.LocationSource

/**
 * Watches the device's position during a ride against the zone's operation areas and tells which special zone it enters:
 * outside every area's surface sharing is blocked, inside an area's hole the vehicle can't move, inside a slow zone it
 * slows down. Each zone is told once on entering it.
 */
class ApiKeyProvider(private val locationSource: LocationSource, private val polyUtil: PolyUtil) {

    enum class SpecialZone { SHARING_BLOCKED, SLOW_MOVE_ZONE, NO_MOVE_ZONE }

    fun observeSpecialZones(operationAreas: List<OperationArea>): Flow<SpecialZone> =
        locationSource.locationUpdates()
            .filterNotNull()
            .map { zoneAt(it, operationAreas) }
            .distinctUntilChanged()
            .filterNotNull()

    private fun zoneAt(coordinate: Coordinate, operationAreas: List<OperationArea>): SpecialZone? {
        if (operationAreas.isEmpty()) return null
        fun inside(polygon: List<Coordinate>) = polygon.isNotEmpty() && polyUtil.isPointInPolygon(coordinate, polygon, false)
        val area = operationAreas.firstOrNull { inside(it.surface) } ?: return SpecialZone.SHARING_BLOCKED
        return when {
            area.holes.any { inside(it) } -> SpecialZone.NO_MOVE_ZONE
            area.slowZones.any { inside(it) } -> SpecialZone.SLOW_MOVE_ZONE
            else -> null
        }
    }
}
