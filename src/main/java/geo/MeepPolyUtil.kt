package geo

import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds

/**
 * Geometry of paths and areas: encoded polylines both ways, area centres and point-in-area tests.
 */
interface MeepPolyUtil {
    fun encodePolyline(path: List<Coordinate>): String
    fun centerOf(operationArea: OperationArea): Coordinate
    fun containsCoordinate(coordinateBounds: CoordinateBounds, coordinate: Coordinate?): Boolean
    fun isPointInPolygon(coordinate: Coordinate?, polygon: List<Coordinate>, geodesic: Boolean): Boolean
    fun decode(encoded: String?): ArrayList<Coordinate>
}
