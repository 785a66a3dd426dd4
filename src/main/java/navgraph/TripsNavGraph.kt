/*
 * Registers the trips tab's destinations on the graph builder it is invoked with. The trip history
 * gets one small callback object per action, each wrapping the tab's navigator. Selections that
 * carry a whole object (a ticket, a past trip) first write it into the NavStateViewModel's entries
 * and then navigate, and the target route content reads it back from there. Reserve and realtime
 * destinations instead get their token as a route argument from the navigation callbacks.
 */
package navgraph

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import app.bottomnav.ContextRegisterLambda
import app.lantalin.JourneysScreen
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute.ListRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.composable
import app.meep.deeplink.NavigationHandler
import app.startup.AccountViewModel
import features.Feature
import survey.JourneySurveyScreenComposable

/**
 * Adds the trips tab's destinations (tickets, trip status and the realtime screens of reserves) to the root graph.
 */
class TripsNavGraph(
    private val navStateViewModel: NavStateViewModel,
    private val navigator: NavigationHandler,
    private val fragment: FragmentActivity,
    private val accountViewModel: AccountViewModel,
    private val tabs: List<Feature>,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each destination's content is built inside its lambda, so the route content objects below
     * are created anew each time that destination composes; only the reserve detail's content is
     * built once, here.
     */
    override fun invoke(graph: NavGraphBuilder) {
        // The tab's start: the trip history, whose navigation goes through the tab's navigator.
        graph.composable(ListRoute.tripHistory) {
            // The callback objects are rebuilt on each composition; TripDetailSelection and
            // TicketSelection also write the shared entries before navigating.
            JourneysScreen(
                snackbarHostState = accountViewModel.snackbarsHostState,
                appConfiguration = accountViewModel.appConfiguration,
                navigatorUp = NavigatorUpReference(navigator),
                companyZoneLegTokenNavigation = CompanyZoneLegTokenNavigation(navigator),
                tripDetailSelection = TripDetailSelection(navStateViewModel, navigator),
                reserveTokenNavigation = ReserveTokenNavigation(navigator),
                legReserveFlaggedNavigation = LegReserveFlaggedNavigation(navigator),
                ticketSelection = TicketSelection(navStateViewModel, navigator),
                navigateToTripFlowAction = NavigateToTripFlowAction(navigator),
                companyZoneLegTokenAction = CompanyZoneLegTokenAction(navigator),
            )
        }
        // TicketSelection stores the chosen ticket under "showTicketArgs" before navigating to
        // this route.
        graph.composable(ListRoute.showTicket) { with(ShowTicketRouteContent(accountViewModel)) { invoke(it) } }
        graph.composable(ListRoute.pastTripDetail) {
            // TripDetailSelection stores the trip under "tripDetailUI"; without that entry,
            // TripDetailRouteContent goes up through the navigator.
            with(TripDetailRouteContent(accountViewModel, navigator, fragment.supportFragmentManager)) { invoke(it) }
        }
        // A journey's survey (the card detail's "Rate journey", the finished trip's status): its valoration token, and whether
        // it comes from a finished ride (its sent screen then shows one close button).
        graph.composable(ListRoute.rateMyJourney) { entry ->
            JourneySurveyScreenComposable(
                journeyId = entry.arguments?.getString(NavArg.valorationToken.key).orEmpty(),
                title = "",
                isFromDeepLink = entry.arguments?.getBoolean(NavArg.fromFinishedVTC.key) ?: false,
                onSubmitted = NavigatorUpReference(navigator),
                onClosed = NavigatorUpReference(navigator),
                surveyInput = NavigatorUpReference(navigator),
            )()
        }
        // VtcRealtimeRouteContent stores the finished trip under "tripStatus", then navigates here
        // with PopUpOption.TO_MAIN_MAP.
        graph.composable(ListRoute.tripFinished) { with(TripStatusRouteContent(accountViewModel)) { invoke(it) } }
        // ReserveDetailRouteContent runs once, when the graph is built, and returns the content
        // lambda, so one ContextRegisterLambda is shared by every composition;
        // ReserveTokenNavigation passes the token as the route argument.
        graph.composable(ListRoute.scooterReserve, content = ReserveDetailRouteContent(
            navStateViewModel, navigator, fragment.supportFragmentManager, accountViewModel, tabs, ContextRegisterLambda(fragment)))
        // Reached from CompanyZoneLegTokenNavigation (isFromTripsScreen true) and
        // CurrentLegReserveNavigation (false).
        graph.composable(ListRoute.scooterRealtime, content = CompanyZoneLegRouteContent(fragment.supportFragmentManager, accountViewModel))
        // Reached from LegReserveFlaggedNavigation, which passes the leg token as the route
        // argument.
        graph.composable(ListRoute.vtcRealtime) { with(VtcRealtimeRouteContent(fragment.supportFragmentManager, accountViewModel)) { invoke(it) } }
        // Reached from CompanyZoneLegTokenAction with the leg token as the route argument.
        graph.composable(ListRoute.tjOnDemandRealtime) { with(ReserveRouteContent(fragment.supportFragmentManager, accountViewModel)) { invoke(it) } }
    }
}
