/*
 * Callback that navigates to the travel card list and removes the onboarding route, along with
 * everything above it, from the back stack.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateAndPopUpAction(private val navigator: NavController) : () -> Unit {
    override fun invoke(): Unit {
        this.navigator.navigate(
            TravelCardRoute.List.route,
            NavigateWithPopUpTo,
        )
    }
}
