package app.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dialog2.TwoButtonDialogItem
import ticketpurchase.TicketPurchaseItem
import app.search.flow.NavigateToRouteRLambdaAlt
import app.search.flow.ToMainFunctionReferenceAlt
import app.search.flow.UpFunctionReference

/**
 * Builds the travel card graph; every route shares one NavController, which each destination uses
 * to move on.
 */
class NavGraphBuilderAction(private val firstRoute: UpFunctionReference, private val secondRoute: NavigateToRouteRLambdaAlt, private val navigator: NavController, private val sessionState: TicketPurchaseItem, private val stateHolder: TwoButtonDialogItem, private val thirdRoute: ToMainFunctionReferenceAlt) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder): Unit {
        // Each composable lambda key must stay distinct per destination so Compose can tell the
        // contents apart across recompositions.
        builder.composable(
            route = TravelCardRoute.TravelCardListRoute.route,
            content = composableLambdaInstance(
                1765252338,
                true,
                TravelCardListDestination(this.firstRoute, this.secondRoute, this.navigator)
            )
        );
        // The add card route opens the onboarding destination with the session state, not the
        // onboarding screen class.
        builder.composable(
            route = TravelCardRoute.AddTravelCardRoute.route,
            content = composableLambdaInstance(
                -216466789,
                true,
                OnboardingDestination(this.sessionState, this.navigator)
            )
        );
        builder.composable(
            route = TravelCardRoute.PaymentItemRoute.route,
            content = composableLambdaInstance(
                -453084614,
                true,
                ComposableRouteContent(stateHolder = this.stateHolder, navigator = this.navigator)
            )
        );
        // Onboarding here gets thirdRoute as its screen state and pops itself when done.
        builder.composable(
            route = TravelCardRoute.OnboardingRoute.route,
            content = composableLambdaInstance(
                -689702439,
                true,
                ComposableScreenContent(screenState = this.thirdRoute, navigator = this.navigator)
            )
        );
        // Kind 0 selects the favourites screen, so navigator must be the NavController here.
        builder.composable(
            route = TravelCardRoute.TicketInfoRoute.route,
            content = composableLambdaInstance(
                -926320264,
                true,
                ComposableSwitchContent(navigator = this.navigator, kind = 0)
            )
        );
    }
}
