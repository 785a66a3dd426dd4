/*
 * Navigates to the BuyFerryTicket route, imported here as DateSelectedRoute. FerryTicketsScreen
 * wires it to its bottom button.
 */
package app.ferry.tickets

import androidx.navigation.NavController
import app.ferry.tickets.FerryRoute.BuyFerryTicket as DateSelectedRoute

internal class NavigateBackLambda(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(DateSelectedRoute.route)
    }
}
