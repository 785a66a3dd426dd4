package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/** Opens the realtime screen of an on-demand leg chosen in the trip history. */
class CompanyZoneLegTokenAction(private val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(navCommand = NavRoute.ListRoute.tjOnDemandRealtime, args = listOf(token.value))
    }
}
