/*
 * Declares suspending route loads, both returning untyped results: an initial load, and a further
 * load narrowed by vehicle operator ids, route filters and map bounds.
 */
package repository4

import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.transit.RouteId

interface RouteRepository {
    suspend fun getRouteLoad(): Any?
    suspend fun getRouteLoadMore(
        vehicleOperatorIds: List<String>,
        filters: List<RouteId>,
        bounds: CoordinateBounds,
    ): Any?
}
