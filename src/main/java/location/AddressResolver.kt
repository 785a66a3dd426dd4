package location

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate

/**
 * Contract for turning a coordinate plus a place name into address text in several forms.
 */
interface AddressResolver {
    /**
     * The place at the coordinate; fallbackCoordinateName names it from the coordinate when no address is found.
     */
    suspend fun resolve(coordinate: Coordinate, street: String, fallbackCoordinateName: Boolean): Place
    fun toFullAddress(coordinate: Coordinate, name: String): String
    fun toShortAddress(coordinate: Coordinate, name: String): String
    fun toLabel(coordinate: Coordinate, name: String): String

    class Defaults
}
