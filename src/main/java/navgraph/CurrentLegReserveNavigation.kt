package navgraph

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/** From a reserve's detail to the realtime screen of one of its leg reserves. */
class CurrentLegReserveNavigation(private val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(
            navCommand = NavRoute.ListRoute.scooterRealtime,
            args = listOf(token.value),
            optionalArgs = mapOf(NavArg.isFromTripsScreen to false),
        )
    }
}
