package navgraph

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/** Opens sign-in from the trip history, coming back to the trips tab once signed in. */
class NavigateToTripFlowAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            navCommand = NavRoute.DetailRoute.signIn,
            optionalArgs = mapOf(NavArg.nextRoute to NavRoute.PlainRoute.tripsNavigation.uri),
        )
    }
}
