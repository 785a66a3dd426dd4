/*
 * Maps each coordinate from the source flow to a zone type and emits one value per coordinate, in
 * arrival order. It tests the coordinate against the fixed list of operation areas using the
 * classifier's polygon utilities. A null coordinate gives NO_SPECIAL_ZONE without any polygon
 * check.
 */
package userAccess

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoneStatusFlow(
    private val source: Flow<Coordinate?>,
    private val classifier: AddressText,
    private val areas: List<OperationArea>,
) : Flow<AddressText.ZoneType> {
    override suspend fun collect(collector: FlowCollector<AddressText.ZoneType>) {
        source.collect { coordinate ->
            val zoneType = coordinate
                ?.let { coord ->
                    val polygons = classifier.polygonUtils
                    // A point counts as inside an area when it lies on its surface but in none of its holes;
                    // slow zones are then looked up across all areas.
                    val insideArea = areas.any { area ->
                        polygons.containsLocation(coord, area.surface, true) &&
                            area.holes.none { hole -> polygons.containsLocation(coord, hole, true) }
                    }
                    when {
                        // This check comes first. With an empty area list, or a point lying inside
                        // a hole, the result is OUTSIDE_OPERATION_AREA even when a slow zone
                        // contains the point.
                        !insideArea -> AddressText.ZoneType.OUTSIDE_OPERATION_AREA
                        // Any area's slow zone counts, not only the slow zones of the area that
                        // contained the point.
                        areas.any { area ->
                            area.slowZones.any { zone -> polygons.containsLocation(coord, zone, true) }
                        } -> AddressText.ZoneType.SLOW_ZONE
                        else -> AddressText.ZoneType.NO_SPECIAL_ZONE
                    }
                }
                ?: AddressText.ZoneType.NO_SPECIAL_ZONE
            collector.emit(zoneType)
        }
    }
}
