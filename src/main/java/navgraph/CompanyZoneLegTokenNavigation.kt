package navgraph

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/** Opens the realtime screen of a sharing leg chosen in the trip history. */
class CompanyZoneLegTokenNavigation(private val navigator: NavigationHandler) : (CompanyZoneLegReserveToken) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken) {
        navigator.navigate(
            navCommand = NavRoute.ListRoute.scooterRealtime,
            args = listOf(token.value),
            optionalArgs = mapOf(NavArg.isFromTripsScreen to true),
        )
    }
}
