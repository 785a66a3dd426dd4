/*
 * Stores a submitted search term and checks it against the routes with filterRoutes. It then sends
 * one tracking event through onRouteSelected, and both kinds of event carry the term. When nothing
 * matches, the event is the no-results one. Otherwise it is a submit event.
 */
package routelines

import androidx.compose.runtime.MutableState
import app.meep.domain.models.transit.Route
import app.tracking.events.InfolinesSearchNoResults
import app.tracking.events.InfolinesSearchSubmit
import app.tracking.events.Tracker

class RouteSearchLambda(
    private val onRouteSelected: (Tracker.Event) -> Unit,
    private val routes: List<Route>,
    private val query: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Written first, so the filter and the event below both read the new term.
        query.value = it
        val event =
            if (filterRoutes(query.value, routes).isEmpty()) {
                // user's search yielded no results
                InfolinesSearchNoResults(searchTerm = query.value)
            } else {
                InfolinesSearchSubmit(searchTerm = query.value)
            }
        return onRouteSelected(event)
    }
}
