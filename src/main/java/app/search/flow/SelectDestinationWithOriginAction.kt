/*
 * Stores a destination together with the origin fixed at construction. It then opens the search
 * screen with a pop-up option chosen from useCurrentLocation.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.models.coordinate.Coordinate

class SelectDestinationWithOriginAction(
    private val stateHolder: NavStateViewModel,
    private val origin: Coordinate,
    private val navigator: NavigationHandler,
    private val useCurrentLocation: Boolean,
) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        // Both keys are rewritten on every call, so repeated calls pair each new destination with
        // the same origin.
        stateHolder.entries["searchDestination"] = coordinate
        stateHolder.entries["searchOrigin"] = origin

        // Keep the current screen on the back stack only when the current location is used
        val popUpOption = when (useCurrentLocation) {
            true -> PopUpOption.NONE
            false -> PopUpOption.CURRENT
        }

        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.search,
            popUpOption = popUpOption,
        )
    }
}
