/*
 * Lazy-list item content that looks up the route at the given index and draws it with RouteItem,
 * passing the shared click handler on to it. An index outside the list throws.
 */
package routelines

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.transit.Route

class RouteItemContent(
    private val routes: ArrayList<Route>,
    private val actions: RouteClickHandler,
) : @Composable (LazyItemScope, Int,) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        val route = routes[it]
        RouteItem(
            null,
            route = route,
            actions = actions,
        )
    }
}
