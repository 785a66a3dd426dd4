/*
 * Composable destination body that ignores its scope and back stack entry and shows
 * OnboardingScreen, whose completion action navigates to the travel card list while removing the
 * onboarding route from the back stack.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import onboarding.FavouritesScreen as OnboardingScreen
import app.search.flow.TravelCardToMainFunctionReference

class ComposableScreenContent(private val screenState: TravelCardToMainFunctionReference, private val navigator: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry): Unit {
        OnboardingScreen(NavigateAndPopUpAction(navigator = this.navigator), this.screenState)
    }
}
