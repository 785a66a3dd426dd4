/*
 * Keeps a stop, route, basic route data and click handlers so that the call can be replayed as a
 * (Composer, Int) function; the Int passed in is ignored.
 */
package zenrezo

import app.transit.routedetail.ClickAction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopRoutesBasic

// Recomposes StopAlertsSection with the captured arguments
class StopRoutesRowWrapper(val modifier: Modifier, val stop: Stop, val route: Route, val basic: StopRoutesBasic?, val onStopClicked: ((Stop) -> Unit)?, val onAlertClick: ClickAction?, val changed: Int,) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the saved mask so the replay is forced, then normalises it.
        val flags = updateChangedFlags(changed or 1)
        StopAlertsSection(modifier, stop, route, basic, onStopClicked, onAlertClick, composer, flags)
    }
}
