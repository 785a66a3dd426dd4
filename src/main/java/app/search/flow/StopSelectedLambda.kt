/*
 * Stores the chosen stop under "timetableStopInfo" in shared state before navigating to the
 * veldaDor screen route, so it is in place first.
 */
package app.search.flow

import app.meep.domain.models.stop.Stop
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class StopSelectedLambda(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (@UnsafeVariance Stop) -> Unit {
    override fun invoke(stop: Stop) {
        stateHolder.entries["timetableStopInfo"] = stop
        navigator.navigate(navCommand = NavRoute.ScreenRoute.veldaDor)
    }
}
