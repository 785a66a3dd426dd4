/*
 * Returns a lambda that packs the given route arguments into Koin parameters.
 */
package app.routedetail

import app.meep.domain.models.transit.RouteDetailArgs
import org.koin.core.parameter.parametersOf

internal fun createRouteArgsLambda(
    args: RouteDetailArgs,
): () -> Any {
    return { parametersOf(args) }
}
