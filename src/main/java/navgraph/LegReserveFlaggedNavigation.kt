package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/** Opens the realtime screen of a taxi leg chosen in the trip history. */
class LegReserveFlaggedNavigation(private val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(navCommand = NavRoute.ListRoute.vtcRealtime, args = listOf(token.value))
    }
}
