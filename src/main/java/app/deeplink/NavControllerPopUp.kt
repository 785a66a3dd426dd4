package app.deeplink

import androidx.navigation.NavController
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigateToStartDestination
import app.meep.deeplink.PopUpOption

/**
 * Pops the back stack as [popUpOption] says, without navigating: the current screen, or back to the main map.
 */
fun NavController.WithPopUp(popUpOption: PopUpOption) {
    when (popUpOption) {
        PopUpOption.NONE -> Unit
        PopUpOption.CURRENT -> popBackStack()
        PopUpOption.TO_MAIN_MAP -> popBackStack(NavRoute.PlainRoute.homeNavigation.uri, false)
    }
}

/**
 * Navigates to [route], first popping the back stack as [popUpOption] says.
 */
fun NavController.navigateTo(route: String, popUpOption: PopUpOption) {
    when (popUpOption) {
        PopUpOption.NONE -> navigate(route)
        PopUpOption.CURRENT -> {
            val current = currentDestination?.id
            navigate(route) { if (current != null) popUpTo(current) { inclusive = true } }
        }
        PopUpOption.TO_MAIN_MAP -> navigate(route, NavigateToStartDestination)
    }
}
