/*
 * Navigation option that pops the back stack up to and including the travel card list route.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateToTravelCardList : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateOptionsBuilder: NavOptionsBuilder) {
        navigateOptionsBuilder.popUpTo(
            TravelCardRoute.List.route,
            PopUpToInclusiveList
        )
    }
}
