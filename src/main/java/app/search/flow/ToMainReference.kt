package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

/**
 * Goes back to the main screen (the home destination), clearing the flow above it.
 */
class ToMainReference(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(NavRoute.PlainRoute.homeNavigation, popUpOption = PopUpOption.TO_MAIN_MAP)
}
