package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.onboarding.OnboardingScreen
import app.search.flow.ToMainFunctionReferenceAlt

/**
 * Route content for onboarding; finishing it goes to the card list and drops onboarding from the
 * stack.
 */
class ComposableScreenContent(private val screenState: ToMainFunctionReferenceAlt, private val navigator: NavController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        // The incoming changed flags are ignored and 0 is always passed on.
        OnboardingScreen(NavigateAndPopUpAction(navigator = this.navigator), this.screenState, composer, 0)
    }
}
