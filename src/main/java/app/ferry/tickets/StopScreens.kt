/*
 * Builds the ferry ticket navigation host, where one remembered NavController drives four routes:
 * ticket list, buy ticket, purchase confirmation and ticket info. The title is passed as NavHost's
 * start destination, so it must equal one of these route names. Dismissing the purchase
 * confirmation navigates to the ticket list, and NavigateToStopLambda pops the stack there. The
 * ticket info screen closes by popping one back stack entry.
 */
package app.ferry.tickets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.search.flow.FerryTicketsToMainReference
import app.search.flow.TicketSelectedLambda
import app.search.flow.FerryTicketsUpReference

@Composable
fun renderStopScreen(
    title: String,
    upCallback: FerryTicketsUpReference,
    mainCallback: FerryTicketsToMainReference,
    ticketSelected: TicketSelectedLambda
) {
    // Every destination below shares this controller, so all of them navigate on the same back
    // stack.
    val navController = rememberNavController()

    NavHost(navController, title, Modifier.fillMaxSize()) {
        composable(FerryRoute.FerryTicketList.instance.routeName) {
            // A new ObserveStatusLambda is built and invoked each time this destination composes.
            ObserveStatusLambda(upCallback, ticketSelected, navController)()
        }

        composable(FerryRoute.BuyFerryTicket.instance.routeName) {
            RouteComposableContent(title, upCallback, navController)
        }
        composable(FerryRoute.PurchaseConfirmation.instance.routeName) {
            showPassengerDialog(
                onDismiss = {
                    navController.navigate(
                        FerryRoute.FerryTicketList.instance.routeName,
                        NavigateToStopLambda
                    )
                },
                state = mainCallback
            )
        }

        composable(FerryRoute.FerryTicketInfo.instance.routeName) {
            showTicketInfoSection(
                ticket = { navController.popBackStack() }
            )
        }
    }
}
