/*
 * A Function1 that RouteItem calls with a tapped card's route, passing it unchanged to
 * onRouteSelected.
 */
package routelines

import app.meep.domain.models.transit.Route
import app.tracking.events.Tracker
import kotlin.jvm.internal.Lambda

class RouteClickHandler(
    private val viewModel: Tracker,
    private val onRouteSelected: (Route) -> Unit,
) : Lambda<Unit>(1), Function1<Route, Unit> {
    override fun invoke(route: Route) {
        onRouteSelected(route)
    }
}
