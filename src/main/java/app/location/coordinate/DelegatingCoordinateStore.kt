package app.location.coordinate

import location2.PlaceResolver
import app.meep.domain.models.coordinate.Coordinate
import location.AddressResolver

/**
 * Every call passes straight to the delegate with the same arguments, including a null
 * resolutionKey, and adds no caching or fallback.
 */
internal class DelegatingCoordinateStore(private val delegate: PlaceResolver) : AddressResolver {
    override fun resolveOrigin(
        coordinate: Coordinate,
        resolutionKey: String?
    ): String = delegate.resolveOrigin(coordinate, resolutionKey)

    override fun resolveDestination(
        coordinate: Coordinate,
        resolutionKey: String?
    ): String = delegate.resolveDestination(coordinate, resolutionKey)

    override fun resolveStop(
        coordinate: Coordinate,
        resolutionKey: String?
    ): String = delegate.resolveStop(coordinate, resolutionKey)

    /**
     * Only this call suspends, and forceRefresh is handed on unchanged.
     */
    override suspend fun resolvePlace(
        coordinate: Coordinate,
        resolutionKey: String?,
        forceRefresh: Boolean
    ): String = delegate.resolvePlace(coordinate, resolutionKey, forceRefresh)
}
