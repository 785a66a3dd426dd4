/*
 * Returns the navigation destination content for the ticket list. Each composition builds
 * FerryTicketsScreen with new navigation lambdas over the given NavController and passes the up
 * and ticket-selected callbacks through unchanged.
 */
package app.ferry.tickets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.search.flow.TicketSelectedLambda
import app.search.flow.FerryTicketsUpReference

internal fun TicketsRouteLambda(
    upCallback: FerryTicketsUpReference,
    ticketSelected: TicketSelectedLambda,
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FerryTicketsScreen(
        upCallback,
        NavigateToTicketsLambda(navController),
        NavigateBackLambda(navController),
        ticketSelected
    )
}
