/*
 * Keeps the modifier, realtime info, route, basic route data and click handlers so that the call
 * can be replayed as a (Composer, Int) function; the Int passed in is ignored.
 */
package zenrezo

import app.transit.routedetail.ClickAction
import app.transit.routedetail.StopClickHandler

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopRoutesBasic

// Recomposes DestinationIcon with the captured arguments
class StopRoutesCardWrapper(val modifier: Modifier, val info: StopRealtimeInfo, val route: Route, val basic: StopRoutesBasic?, val onDestinationClicked: StopClickHandler?, val onAlertClick: ClickAction?, val changed: Int,) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The saved mask gets its lowest bit set, forcing the replay, and is then normalised.
        val flags = updateChangedFlags(changed or 1)
        DestinationIcon(modifier, info, route, basic, onDestinationClicked, onAlertClick, composer, flags)
    }
}
