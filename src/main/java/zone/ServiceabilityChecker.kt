/*
 * A coordinate is serviceable only when it is inside both a zone and an operation area.
 */
package zone

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate

import zone.lookup.ZoneContainmentChecker

class ServiceabilityChecker(
    val zoneChecker: ZoneContainmentChecker,
    val operationAreaChecker: OperationAreaChecker,
) {
    /**
     * Because of short-circuiting, the area polygons are checked only if the suspending zone check
     * returns true.
     */
    suspend fun isServiceable(coordinate: Coordinate, operationAreas: List<OperationArea>): Boolean =
        zoneChecker.isInZone(coordinate) &&
            operationAreaChecker.isInOperationArea(coordinate, operationAreas)
}
