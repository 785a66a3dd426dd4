/*
 * Navigates to the FerryTicketInfo route through the NavController. FerryTicketsScreen wires it to
 * its title icon.
 */
package app.ferry.tickets

import androidx.navigation.NavController
import app.ferry.tickets.FerryRoute.FerryTicketInfo as TicketsRoute

internal class NavigateToTicketsLambda(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(TicketsRoute.route)
    }
}
