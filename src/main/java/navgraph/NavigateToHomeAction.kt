package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

/** From a reserve's detail to the home map (plan another journey), clearing the flow above it. */
class NavigateToHomeAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(navCommand = NavRoute.PlainRoute.homeNavigation, popUpOption = PopUpOption.TO_MAIN_MAP)
    }
}
