/*
 * Key function that gives every route the same null key or content type.
 */
package routelines

import app.meep.domain.models.transit.Route

object NullRouteKeyLambda : (Route) -> Any? {
    override fun invoke(it: Route): Any? {
        return null
    }
}
