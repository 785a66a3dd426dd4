/*
 * Registers five travel card destinations on a NavGraphBuilder. Each TravelCardRoute is paired
 * with a content object built from the constructor's callbacks, the dialog and session state, and
 * the shared NavHostController. Each content object is created inside its composable lambda and
 * invoked at once with the AnimatedContentScope receiver and the back stack entry, so a fresh
 * instance is made every time that destination composes.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dialog2.TwoButtonDialogItem
import ticketpurchase.TicketPurchaseItem
import app.search.flow.TravelCardNavigateToSignInLambda
import app.search.flow.TravelCardToMainFunctionReference
import app.search.flow.UpFunctionReference

class NavGraphBuilderAction(private val firstRoute: UpFunctionReference, private val secondRoute: TravelCardNavigateToSignInLambda, private val navigator: NavHostController, private val sessionState: TicketPurchaseItem, private val stateHolder: TwoButtonDialogItem, private val thirdRoute: TravelCardToMainFunctionReference) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder): Unit {
        builder.composable(
            route = TravelCardRoute.List.route,
            content = { TravelCardListDestination(firstRoute, secondRoute, navigator)(this, it) }
        );
        builder.composable(
            route = TravelCardRoute.AddTravelCard.route,
            content = { OnboardingDestination(sessionState, navigator)(this, it) }
        );
        builder.composable(
            route = TravelCardRoute.PurchaseConfirmation.route,
            content = { ComposableRouteContent(stateHolder = stateHolder, navigator = navigator)(this, it) }
        );
        builder.composable(
            route = TravelCardRoute.Onboarding.route,
            content = { ComposableScreenContent(screenState = thirdRoute, navigator = navigator)(this, it) }
        );
        // Kind 0 selects the FavouritesScreen branch of ComposableSwitchContent, which casts
        // navigator to NavController; a NavHostController passes that cast.
        builder.composable(
            route = TravelCardRoute.TicketInfo.route,
            content = { ComposableSwitchContent(navigator = navigator, kind = 0)(this, it) }
        );
    }
}
