/*
 * Turns a tapped route into RouteDetailArgs holding only its id and passes them to the
 * route-details action.
 */
package routelines

import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteDetailArgs
import app.search.flow.OpenRouteDetailsAction

class RouteSelectAction(
  private val onRouteSelected: OpenRouteDetailsAction
) : (Route) -> Unit {
  override fun invoke(route: Route) {
    val args = RouteDetailArgs(route.id)
    onRouteSelected(args)
  }
}
