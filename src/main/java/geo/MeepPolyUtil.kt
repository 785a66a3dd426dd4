package geo

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds

/**
 * Polyline and polygon helpers over domain coordinates (encoded paths, area centres, point-in-area checks).
 */
interface MeepPolyUtil {
    fun encodePolyline(path: List<Coordinate>): String

    fun centerOf(operationArea: OperationArea): Coordinate

    fun containsCoordinate(coordinateBounds: CoordinateBounds, coordinate: Coordinate?): Boolean

    fun isPointInPolygon(coordinate: Coordinate?, polygon: List<Coordinate>, geodesic: Boolean): Boolean

    fun decode(encoded: String?): List<Coordinate>
}
