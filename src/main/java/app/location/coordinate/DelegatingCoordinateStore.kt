package app.location.coordinate

import location2.PlaceResolver
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import location.AddressResolver

/**
 * Every call passes straight to the delegate with the same arguments and adds no caching or
 * fallback.
 */
internal class DelegatingCoordinateStore(private val delegate: PlaceResolver) : AddressResolver {
    override fun toFullAddress(
        coordinate: Coordinate,
        name: String
    ): String = delegate.resolveOrigin(coordinate, name)

    override fun toShortAddress(
        coordinate: Coordinate,
        name: String
    ): String = delegate.resolveDestination(coordinate, name)

    override fun toLabel(
        coordinate: Coordinate,
        name: String
    ): String = delegate.resolveStop(coordinate, name)

    /**
     * Only this call suspends, and fallbackCoordinateName is handed on unchanged.
     */
    override suspend fun resolve(
        coordinate: Coordinate,
        street: String,
        fallbackCoordinateName: Boolean
    ): Place = delegate.resolvePlace(coordinate, street, fallbackCoordinateName)
}
