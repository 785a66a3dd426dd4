/*
 * Navigates to the tjOnDemandRealtime list route for a company zone leg reserve token, passing its
 * raw value as the only argument, with the TO_MAIN_MAP pop-up option.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

public class CompanyZoneLegMapAction(public val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(zoneLegReserveToken: CompanyZoneLegReserveToken) {
        val natives = zoneLegReserveToken.value
        navigator.navigate(
            navCommand = NavRoute.ListRoute.tjOnDemandRealtime,
            args = listOf(natives),
            popUpOption = PopUpOption.TO_MAIN_MAP,
        )
    }
}
