/*
 * Navigates to the scooterRealtime list route for a company zone leg reserve token, passing its
 * raw value as the only positional argument.
 */
package app.search.flow

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

public class CompanyZoneLegRouteAction(public val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(zoneLegReserveToken: CompanyZoneLegReserveToken) {
        val natives = zoneLegReserveToken.value
        // isFromTripsScreen is passed explicitly as false. The pop-up option matches
        // CompanyZoneLegMapAction, which targets tjOnDemandRealtime instead.
        navigator.navigate(
            navCommand = NavRoute.ListRoute.scooterRealtime,
            args = listOf(natives),
            optionalArgs = mapOf(NavArg.isFromTripsScreen to false),
            popUpOption = PopUpOption.TO_MAIN_MAP,
        )
    }
}
