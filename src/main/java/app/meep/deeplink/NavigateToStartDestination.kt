/*
 * Navigation options that pop back to the home navigation route's uri while keeping that entry on
 * the stack.
 */
package app.meep.deeplink

import androidx.navigation.NavOptionsBuilder

object NavigateToStartDestination : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        val route = NavRoute.PlainRoute.homeNavigation.uri
        navigateOptions.popUpTo(route, PopUpToNonInclusive)
    }
}
