package location

import app.meep.domain.models.coordinate.Coordinate

/**
 * Contract for turning a coordinate plus a place name into address text in several forms.
 */
interface AddressResolver {
    /**
     * Nullable result, so callers must handle the case where no address is produced.
     */
    suspend fun resolve(coordinate: Coordinate, name: String, isCurrentLocation: Boolean): String?
    fun toFullAddress(coordinate: Coordinate, name: String): String
    fun toShortAddress(coordinate: Coordinate, name: String): String
    fun toLabel(coordinate: Coordinate, name: String): String

    class Defaults
}
