package repository4

import app.meep.domain.models.geometry.CoordinateBounds

/**
 * Results are untyped, so callers must cast them.
 */
interface RouteRepository {
    suspend fun getRouteLoad(): Any?
    suspend fun getRouteLoadMore(
        vehicleOperatorIds: List<*>,
        filters: List<*>,
        bounds: CoordinateBounds,
    ): Any?
}
