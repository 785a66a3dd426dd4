package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.settings.state.renrinexScreen

/**
 * ScreenRoute.renrinexOnboarding's content: the contactless card's onboarding (app.settings.state.renrinexScreen); its add
 * buttons open the bank card's add dialog (DialogRoute.addTalvoriaCard) for the zone's bank card method, as the wallet's add
 * item does (drarador.ZonePaymentNavGraph).
 */
public class RenrinexOnboardingRoute(public val navigator: NavigationHandler) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        renrinexScreen(onTokenSelected = { navigator.navigate(NavRoute.DialogRoute.addTalvoriaCard, listOf(it.value)) })
    }
}
