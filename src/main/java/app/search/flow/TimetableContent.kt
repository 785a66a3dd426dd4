/*
 * Acts as a composable navigation destination that opens the timetable screen for a stop handed
 * over through shared navigation state. When no stop can be found, it goes back instead.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.MeepResource
import app.meep.domain.models.transit.RouteId
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import veldador.VeldaDorScreen

class TimetableContent(
    val state: NavStateViewModel,
    val navigator: NavigationHandler
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {

        // Entries are removed as they are read, so remember keeps the result for this composition.
        // A timetableStopInfo entry wins over a transit resource item, and a value of any other
        // type counts as missing.
        val stop = remember {
            (state.entries.remove("timetableStopInfo") as? Stop)
                // The timetable link (DeepLinkResolver) hands over the stop it found as a resource.
                ?: (state.entries.remove("resourceItem") as? MeepResource.Item.Single.Transit)?.toStop()
        }

        val selectedRouteId = remember {
            (state.entries.remove("timetableSelectedRouteId") as? RouteId)
        }

        stop?.let {
            VeldaDorScreen(
                stop = it,
                selectedRouteId = selectedRouteId,
                onBack = navigator::up,
            )
        } ?: LaunchedEffect(Unit) {
            navigator.up()
        }

    }
}
