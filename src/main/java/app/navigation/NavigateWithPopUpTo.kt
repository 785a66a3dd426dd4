/*
 * Navigation options that pop the back stack up to and including the onboarding route.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder): Unit {
        builder.popUpTo(TravelCardRoute.Onboarding.route, PopUpToInclusive);
    }
}
