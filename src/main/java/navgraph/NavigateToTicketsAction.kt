package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/** From a reserve's detail to the tap-and-ride tickets (a leg paid by tap and go). */
class NavigateToTicketsAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(navCommand = NavRoute.PlainRoute.tapAndRideNavigation)
    }
}
