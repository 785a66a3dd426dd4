package app.search.flow

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.deeplink.NavArg
import navigation.NavPopUpTo
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class ZoneLegTokenToMainMapWithRoute(
    val navigator: NavigationHandler,
) : (CompanyZoneLegReserveToken) -> Unit {
    /**
     * Same pop target as ZoneLegTokenToMainMap, but opens the reservation screen and marks it as
     * not reached from the trips screen.
     */
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(
            destination = NavRoute.MainRoute.companyZoneLegReserve,
            args = listOf(
                token.value,
            ),
            routeArgs = mapOf(NavArg.isFromTripsScreen to false),
            popUp = NavPopUpTo.TO_MAIN_MAP,
        )
    }
}
