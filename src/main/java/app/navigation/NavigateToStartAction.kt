/*
 * Callback that navigates to the travel card list route, using the back stack options from
 * NavigateToTravelCardList.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToStartAction(private val navigator: NavController) : () -> Unit {
    override fun invoke(): Unit {
        this.navigator.navigate(
            TravelCardRoute.List.route,
            NavigateToTravelCardList,
        )
    }
}
