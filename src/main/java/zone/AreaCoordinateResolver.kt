/*
 * Gives a coordinate for operation areas: the center of the first area's polygon.
 */
package zone

import geo.MeepPolyUtil

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate


class AreaCoordinateResolver(val polygonUtils: MeepPolyUtil) {
    fun resolveCoordinate(operationAreas: List<OperationArea>): Coordinate {
        return if (operationAreas.isEmpty()) {
            // No areas yields Coordinate.empty instead of throwing.
            Coordinate.empty
        } else {
            polygonUtils.centerOf(operationAreas.first())
        }
    }
}
