/*
 * Composable lambda that draws StopAlertsSection for the stop held in captured realtime info,
 * passing along the route, basic route data and both click handlers.
 */
package zenrezo

import app.transit.routedetail.ClickAction
import app.transit.routedetail.StopClickHandler

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopRoutesBasic

import app.theme.LocalAppSpacing

class RouteHeaderLambda(val info: StopRealtimeInfo, val route: Route, val basic: StopRoutesBasic?, val onStopClick: StopClickHandler?, val onAlertClick: ClickAction?,) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing is emitted when inputs are unchanged and the composer may skip.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Top padding is read from the current theme spacing through the composer, and the
            // section spans the full width.
            val modifier = Modifier.padding(top = composer.consume(LocalAppSpacing).xs).fillMaxWidth()
            val stop = info.stop
            StopAlertsSection(modifier, stop, route, basic, onStopClick, onAlertClick, composer, 4672)
        }
    }
}
