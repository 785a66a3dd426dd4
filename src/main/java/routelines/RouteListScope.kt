/*
 * Fills a lazy list with one row per route, passing the route count, no key, a content-type
 * function and the item content. The content type and the row content read the same list, so they
 * stay matched by index.
 */
package routelines

import androidx.compose.foundation.lazy.LazyListScope
import app.meep.domain.models.transit.Route

class RouteListScope(
    private val routes: ArrayList<Route>,
    private val actions: RouteClickHandler,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        val count = routes.size
        // Built on NullRouteKeyLambda, so every row's content type is null.
        val contentType = RouteKeyLambda(NullRouteKeyLambda, routes)
        val itemContent = RouteItemContent(routes, actions)

        return it.items(
            count = count,
            key = null,
            contentType = contentType,
            itemContent = itemContent,
        )
    }
}
