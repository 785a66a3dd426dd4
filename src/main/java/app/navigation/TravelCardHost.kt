/*
 * Runs the travel card flow in its own navigation controller. The texts for the purchase screen
 * and the result dialog come from string resources. They are passed to the graph builder together
 * with the caller's up, to-main and sign-in actions. The controller is created first because the
 * dialog's first button and the graph both need it. The dialog's second button leaves the flow
 * through toMain.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialog2.TwoButtonDialogItem
import app.meep.R
import app.search.flow.TravelCardNavigateToSignInLambda
import app.search.flow.TravelCardToMainFunctionReference
import app.search.flow.UpFunctionReference
import ticketpurchase.TicketPurchaseItem

/**
 * The travel card's screens (the home graph's ScreenRoute.holaBarcelonaTickets, through ComposableSwitchContent):
 * a nested NavHost over [NavGraphBuilderAction], starting at the card's ticket list. Written from its caller
 * (ComposableSwitchContent passes the home navigator's up, to-main and sign-in actions).
 */
@Composable
fun TicketsScreen(up: UpFunctionReference, toMain: TravelCardToMainFunctionReference, navigateToRoute: TravelCardNavigateToSignInLambda) {
    // rememberNavController keeps this controller across recompositions, so the nested back stack
    // survives them. NavigateToStartAction and NavGraphBuilderAction both get this same instance.
    val navController = rememberNavController()
    // The item is rebuilt on each recomposition, so its texts follow the current configuration.
    // Some fields share one resource: the drop-down's placeholder and its title both use the
    // purchase-method setup text.
    val purchaseItem = TicketPurchaseItem(
        title = stringResource(R.string.buy_ticket),
        subtitle = stringResource(R.string.bcn_route_available_tickets_title),
        description = stringResource(R.string.payment_purchase_summary_title),
        placeHolderDropDown = stringResource(R.string.setup_your_purchase_method),
        titleDropDown = stringResource(R.string.setup_your_purchase_method),
        ticketQuantityText = stringResource(R.string.buy),
        ticketQuantityTextDescription = stringResource(R.string.buy_ticket),
    )
    // The first button goes back to the graph's start through this controller. The second button
    // hands control to toMain, which is also passed to the graph.
    val resultDialog = TwoButtonDialogItem(
        title = stringResource(R.string.payment_purchase_summary_title),
        description = stringResource(R.string.bcn_route_available_tickets_title),
        firstButtonText = stringResource(R.string.bcn_route_available_tickets_title),
        secondButtonText = stringResource(R.string.purchase_ticket_info_close),
        onFirstButtonClicked = NavigateToStartAction(navController),
        onSecondButtonClicked = toMain,
    )
    // The graph builder gets the same controller, purchase item and dialog, so every destination
    // in the graph shares them.
    NavHost(
        navController = navController,
        startDestination = TravelCardRoute.List.route,
        builder = NavGraphBuilderAction(up, navigateToRoute, navController, purchaseItem, resultDialog, toMain),
    )
}
