/*
 * Takes a zone leg reservation token and navigates to the on-demand realtime list route. The
 * token's value is the only argument, and the navigation uses the TO_MAIN_MAP pop-up option.
 */
package app.search.flow

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.deeplink.PopUpOption
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class ZoneLegTokenToMainMap(
    val navigator: NavigationHandler,
) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(companyZoneLegReserveToken: CompanyZoneLegReserveToken) {
        navigator.navigate(
            navCommand = NavRoute.ListRoute.tjOnDemandRealtime,
            args = listOf(
                companyZoneLegReserveToken.value,
            ),
            popUpOption = PopUpOption.TO_MAIN_MAP,
        )
    }
}
