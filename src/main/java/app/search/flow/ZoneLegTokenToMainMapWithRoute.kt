/*
 * Navigates to the scooter realtime list route for a zone leg reservation token, passing its value
 * as the only argument. It sets isFromTripsScreen to false and uses the TO_MAIN_MAP pop-up option.
 */
package app.search.flow

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.deeplink.NavArg
import app.meep.deeplink.PopUpOption
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class ZoneLegTokenToMainMapWithRoute(
    val navigator: NavigationHandler,
) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(
            navCommand = NavRoute.ListRoute.scooterRealtime,
            args = listOf(
                token.value,
            ),
            optionalArgs = mapOf(NavArg.isFromTripsScreen to false),
            popUpOption = PopUpOption.TO_MAIN_MAP,
        )
    }
}
