package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.reserve.ReserveToken

/** Opens the realtime screen of a reserve chosen in the trip history. */
class ReserveTokenNavigation(private val navigator: NavigationHandler) : (ReserveToken) -> Unit {
    override fun invoke(reserveToken: ReserveToken) {
        navigator.navigate(navCommand = NavRoute.ListRoute.scooterReserve, args = listOf(reserveToken.value))
    }
}
