/*
 * Opens the scooterReserve list route for a ReserveToken. It passes the token's raw value as the
 * only argument and applies the TO_MAIN_MAP pop-up option.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.models.reserve.ReserveToken

public class ReserveTokenRouteAction(public val navigator: NavigationHandler) : (ReserveToken) -> Unit {
    override fun invoke(reserveToken: ReserveToken) {
        val natives = reserveToken.value
        navigator.navigate(
            navCommand = NavRoute.ListRoute.scooterReserve,
            args = listOf(natives),
            popUpOption = PopUpOption.TO_MAIN_MAP,
        )
    }
}
