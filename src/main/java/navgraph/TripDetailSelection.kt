package navgraph

import app.meep.common.models.trips.TripDetailUI
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

/** Shows the detail of a past trip chosen in the trip history; the detail screen reads it from the shared entries. */
class TripDetailSelection(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (TripDetailUI) -> Unit {
    override fun invoke(tripDetailUI: TripDetailUI) {
        stateHolder.entries["tripDetailUI"] = tripDetailUI
        navigator.navigate(NavRoute.ListRoute.pastTripDetail)
    }
}
