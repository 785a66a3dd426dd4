package zone

import geometry.PolygonUtils

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate

import util.CollectionUtils2

class AreaCoordinateResolver(val polygonUtils: PolygonUtils) {
    /**
     * Picks a representative coordinate for a list of operation areas.
     */
    fun resolveCoordinate(operationAreas: List<OperationArea>): Coordinate {
        // With no areas there is no polygon to center on, so Coordinate.empty is returned instead
        // of failing.
        return if (operationAreas.isEmpty()) {
            Coordinate.empty
        } else {
            // Only the first area is used; later areas never affect the result.
            polygonUtils.centerOf(CollectionUtils2.firstOf(operationAreas))
        }
    }
}
