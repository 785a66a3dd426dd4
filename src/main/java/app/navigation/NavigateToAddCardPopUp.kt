/*
 * Navigation option that pops the back stack up to and including the add-travel-card route, via
 * PopUpToInclusiveAddCard.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateToAddCardPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateOptionsBuilder: NavOptionsBuilder) {
        navigateOptionsBuilder.popUpTo(
            TravelCardRoute.AddTravelCard.route,
            PopUpToInclusiveAddCard
        )
    }
}
