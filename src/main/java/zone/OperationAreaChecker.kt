/*
 * Tests whether a coordinate lies inside any operation area's surface polygon.
 */
package zone

import geo.MeepPolyUtil

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate

class OperationAreaChecker(val polygonUtils: MeepPolyUtil) {

    fun isInOperationArea(coordinate: Coordinate, operationAreas: List<OperationArea>): Boolean {
        // Empty lists give false.
        if (operationAreas.isEmpty()) return false
        // Stops at the first area containing the point.
        return operationAreas.any { area ->
            polygonUtils.isPointInPolygon(coordinate, area.surface, true)
        }
    }
}
