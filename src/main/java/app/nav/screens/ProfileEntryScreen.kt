/*
 * Hosts the sign-in flow for the signIn route, wiring AuthNavGraph to the account view model's
 * shared nav state and bottom-nav handler.
 */
package app.nav.screens

import app.startup.AccountViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.signin.AuthNavGraph

class ProfileEntryScreen(private val accountViewModel: AccountViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Optional nextRoute argument: null or blank makes NavigateOrBack go up, otherwise it
        // navigates there and pops signIn off the stack.
        val source = entry.arguments?.getString(NavArg.nextRoute.key)

        AuthNavGraph(
            navigationViewModel = accountViewModel.navStateViewModel,
            navigateOrBack = NavigateOrBack(source, accountViewModel),
            backUp = BackUpReference(accountViewModel.bottomNavCommandHandler),
            navigateToMainAction = NavigateToMainAction(accountViewModel)
        )
    }
}
