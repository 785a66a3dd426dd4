/*
 * Keeps every argument of one call so that it can be replayed as a (Composer, Int) function; the
 * Int passed in is ignored in favour of the two saved masks.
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

// Recomposes SelvoRoContent with the captured arguments
class StopCardWrapper(val modifier: Modifier, val info: StopRealtimeInfo, val basic: StopRoutesBasic?, val route: Route, val showRouteSearch: Boolean, val showTimeInfo: Boolean, val showTrips: Boolean, val stopClick: StopClickHandler?, val onAlertClick: ClickAction?, val changed: Int, val changed1: Int,) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The first mask gets its lowest bit set before it is normalised, which marks the replay
        // as forced.
        val flags = updateChangedFlags(changed or 1)
        // The second mask covers the remaining parameters and is only normalised, without the
        // forced bit.
        val flags1 = updateChangedFlags(changed1)
        SelvoRoContent(modifier, info, basic, route, showRouteSearch, showTimeInfo, showTrips, stopClick, onAlertClick, composer, flags, flags1)
    }
}
