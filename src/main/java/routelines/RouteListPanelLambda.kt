/*
 * Captures the routes, loading flag, click handler, search event forwarder and changed flags, so a
 * Composer call reruns RouteListContent with them.
 */
package routelines

import androidx.compose.runtime.Composer
import a0.S0_2
import app.meep.domain.models.transit.Route
import kotlin.jvm.internal.Lambda

/** Restarts [RouteListContent] with the same arguments on recomposition. */
class RouteListPanelLambda(
    private val routes: List<Route>,
    private val loading: Boolean,
    private val onRouteClick: RouteClickHandler,
    private val onSearchEvent: ViewEventForwarder,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 1 is forced on before S0_2.a, so changed 8 is passed on as 9.
        RouteListContent(routes, loading, onRouteClick, onSearchEvent, composer, S0_2.a(changed or 1))
    }
}
