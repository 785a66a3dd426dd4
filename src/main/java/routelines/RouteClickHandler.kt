package routelines

import I8.q1_2
import app.meep.domain.models.transit.Route
import app.tracking.events.Tracker
import kotlin.jvm.internal.Lambda

class RouteClickHandler(
    private val viewModel: Tracker,
    private val onRouteSelected: (Route) -> Unit,
) : Lambda<Unit>(1), Function1<Route, Unit> {
    override fun invoke(route: Route) {
        // The view model hears about the selection before the caller's callback runs.
        viewModel.trackEvent(q1_2.d)
        onRouteSelected(route)
    }
}
