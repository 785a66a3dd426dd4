/*
 * Goes back according to the current route. On the BuyFerryTicket route it calls the outer onBack
 * reference. On any other route it pops one entry off the NavController back stack.
 */
package app.ferry.tickets

import androidx.navigation.NavController
import app.ferry.tickets.FerryRoute.BuyFerryTicket as DateSelectedRoute
import app.search.flow.FerryTicketsUpReference

class RouteBackLambda(
    private val route: String,
    private val onBack: FerryTicketsUpReference,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (route == DateSelectedRoute.route) {
            onBack.invoke()
        } else {
            navController.popBackStack()
        }
    }
}
