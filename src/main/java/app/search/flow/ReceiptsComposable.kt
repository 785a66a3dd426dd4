/*
 * Destination that renders the ferry stop screen, starting at the route named in the
 * startDestination argument. Its up and main callbacks navigate up or reset the navigator;
 * selecting a ticket stores show-ticket args in shared state before opening the ticket screen.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ferry.tickets.FerryRoute
import app.ferry.tickets.renderStopScreen
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class ReceiptsComposable(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val arguments = backStackEntry.arguments
        // Falls back to the ferry ticket list route when the entry has no arguments or the key is
        // absent.
        val startDestination: String =
            arguments?.getString(NavArg.startDestination.key) ?: FerryRoute.FerryTicketList.instance.routeName
        renderStopScreen(
            startDestination,
            upCallback = FerryTicketsUpReference(navigator),
            mainCallback = FerryTicketsToMainReference(navigator),
            ticketSelected = TicketSelectedLambda(stateHolder, navigator),
        )
    }
}
