/*
 * No-argument action that opens the pastTripDetail list route with the CURRENT pop-up option and
 * no route arguments.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

public class NavigateCurrentLocationAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(navCommand = NavRoute.ListRoute.pastTripDetail, popUpOption = PopUpOption.CURRENT)
    }
}
