/*
 * Wraps a route's string id in a serializable inline value type.
 */
package app.meep.domain.models.transit

import java.io.Serializable

@JvmInline
value class RouteId(val value: String) : Serializable
