/*
 * Maps a lazy-list index to the route at that position, then returns whatever keyFn gives for that
 * route.
 */
package routelines

import app.meep.domain.models.transit.Route

class RouteKeyLambda(
    private val keyFn: (Route) -> Any?,
    private val routes: ArrayList<Route>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        val route = routes[it]
        return keyFn(route)
    }
}
