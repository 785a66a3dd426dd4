/*
 * Pairs a route with an optional pattern id, falling back to the route's id.
 */
package app.meep.domain.models.transit

import java.io.Serializable

data class RoutePattern(
    val patternId: String?,
    val route: Route
) : Serializable {
    fun getPatternOrRouteId(): String = patternId ?: route.id.value
}
