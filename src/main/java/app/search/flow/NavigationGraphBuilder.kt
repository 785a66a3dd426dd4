/*
 * Registers the root graph's destinations when invoked: the home map, onboarding, search, lines, a
 * transit line, and feature screens through to the itinerary and the pricing sheet. Most
 * destinations build a route object from the shared collaborators and invoke it at once with the
 * AnimatedContentScope and the back stack entry. Data that does not travel as a route argument
 * goes through savedState's entries: an opener writes a key, then navigates, and the destination
 * reads the key back. Navigation actions are small NavigationHandler wrappers created on each
 * composition.
 */
package app.search.flow

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.campaign.viewmodel.HomeScreen
import app.launcher.ThirdPartyAppLauncher
import app.fragment.FragmentManagerHolder
import androidx.compose.runtime.remember
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.domain.models.coordinate.Coordinate
import itinerary.ui.itineraryScreen
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.composable
import app.navigation2.OnboardingRoute
import app.navigation.ComposableSwitchContent
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import features.Feature
import kotlinx.coroutines.CoroutineScope
import app.shuttle.form.ShuttleFormScreen
import routelines.CalnobexScreen
import app.meep.domain.models.fares.PriceByInterval
import reserve.checkout.showPriceByIntervals

/**
 * Adds the home tab's destinations (the map home and the onboarding shown before it) to the root graph.
 */
class NavigationGraphBuilder(
    private val navigator: NavigationHandler,
    private val savedState: NavStateViewModel,
    private val scope: CoroutineScope,
    private val config: AppConfiguration,
    private val fragment: FragmentActivity,
    private val snackbarsHostState: SnackbarsHostState,
    private val launchApp: (ThirdPartyAppLauncher.LaunchAction) -> Unit,
    private val openUrl: (String) -> Unit,
    private val tabs: List<Feature>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        // The home is a PlainRoute registered by its uri through the navigation-compose builder,
        // while the ScreenRoute destinations below use the deeplink package's composable overload.
        graph.composable(NavRoute.PlainRoute.homeNavigation.uri) {
            HomeScreen(navigator, savedState, scope, config, fragment, snackbarsHostState, launchApp, openUrl, tabs)
        }
        graph.composable(NavRoute.ScreenRoute.onboarding) {
            // Onboarding has two exits: opening the current location, and the sign-in action,
            // which also gets savedState.
            OnboardingRoute(OpenCurrentLocationAction(navigator), OpenSignInAction(savedState, navigator))
        }
        // The route object is created and then invoked with this AnimatedContentScope and the
        // entry, so its content composes inside this destination.
        graph.composable(NavRoute.ScreenRoute.search) { entry ->
            SearchResultsRoute(config, navigator, snackbarsHostState, savedState)(this, entry)
        }
        graph.composable(NavRoute.ScreenRoute.lines) {
            // The lines screen goes up with navigator::up, closes through CloseSearchRef and opens
            // a line's details through OpenRouteDetailsAction, which gets savedState.
            CalnobexScreen(navigator::up, CloseSearchRef(navigator), OpenRouteDetailsAction(savedState, navigator))
        }
        graph.composable(NavRoute.ScreenRoute.transitRoute) { RouteDetailsRoute(scope, tabs, fragment, snackbarsHostState, navigator, savedState)(this, it) }
        graph.composable(NavRoute.ScreenRoute.serviceDisruptions) { ServicesUpdatesRoute(navigator)(this, it) }
        graph.composable(NavRoute.ScreenRoute.lottery) { ServicesComposable(navigator)(this, it) }
        graph.composable(NavRoute.ScreenRoute.packsAndPromotions) { PromotionsRoute(navigator, snackbarsHostState)(this, it) }
        graph.composable(NavRoute.ScreenRoute.holaBarcelonaTickets) { ComposableSwitchContent(navigator, 1)(this, it) }
        graph.composable(NavRoute.ScreenRoute.ferryTickets) { ReceiptsComposable(savedState, navigator)(this, it) }
        // The shuttle form's third action, NavigateToMainMapAction, navigates to the home map with
        // PopUpOption.TO_MAIN_MAP, clearing the flow above it.
        graph.composable(NavRoute.ScreenRoute.shuttle) {
            ShuttleFormScreen(UpNavigationReference(navigator), ToMainReference(navigator), NavigateToMainMapAction(navigator))
        }
        // SearchInformationSubmitHandler writes "searchInformation" just before opening this
        // destination, so the SearchRoute here finds it.
        graph.composable(NavRoute.ScreenRoute.tjOnDemand) { SearchRoute(scope, FragmentManagerHolder(fragment.supportFragmentManager), navigator, savedState)(this, it) }
        // The taxi request: its opener (SearchInformationVtcHandler) hands the search information that SearchRoute reads.
        graph.composable(NavRoute.ScreenRoute.vtc) { SearchRoute(scope, FragmentManagerHolder(fragment.supportFragmentManager), navigator, savedState)(this, it) }
        graph.composable(NavRoute.ScreenRoute.scooterScanQr) { CompanyZoneDetailRoute(navigator, savedState)(this, it) }
        // Opened by AirportSearchResultHandler, which stores "searchOrigin" and
        // "searchDestination" and passes the zone id and true as arguments.
        graph.composable(NavRoute.ScreenRoute.doorToGate) { CompanyZoneSearchComposable(savedState, navigator)(this, it) }
        graph.composable(NavRoute.ScreenRoute.flightSearch) { CompanyZoneMapComposable(snackbarsHostState, navigator, savedState)(this, it) }
        graph.composable(NavRoute.ScreenRoute.veldaDor) { TimetableContent(savedState, navigator)(this, it) }
        graph.composable(NavRoute.ScreenRoute.renrinexOnboarding) { RenrinexOnboardingRoute(navigator)(this, it) }
        // The itinerary id falls back to an empty string when it is absent. The origin is removed
        // inside remember, so the first composition takes it out of the map and keeps it. Later
        // recompositions reuse that value, and a revisit without a fresh write from
        // ItineraryOriginHandler gets null.
        graph.composable(NavRoute.ScreenRoute.showItinerary) { entry ->
            itineraryScreen(
                itineraryId = entry.arguments?.getString(NavArg.itineraryId.key).orEmpty(),
                coordinate = remember { savedState.entries.remove("searchOrigin") as? Coordinate },
                context2 = fragment.supportFragmentManager,
                snackbarsHostState = snackbarsHostState,
                retry = RetrySearchAction(savedState, navigator),
                navBack = navigator::up,
                navCompanyZone = ZoneLegTokenToMainMapWithRoute(navigator),
                // The contactless card offer's "more information" (renrinex.RenrinexInfoModal) opens its onboarding; the payment
                // method's screen (DialogRoute.l) is not in this NavRoute.
                navStops = { navigator.navigate(NavRoute.ScreenRoute.renrinexOnboarding) },
                navHome = ToMainReference(navigator),
                navReserve = ReserveTokenRouteAction(navigator),
                navProfile = NavigateProfileAction(navigator),
                navTickets = NavigateTicketsAction(navigator),
            )
        }
        // The price list comes through the state holder (SelectPriceIntervalsAction), the zone's name as the argument.
        graph.composable(NavRoute.ScreenRoute.pricingInfo) { entry ->
            showPriceByIntervals(
                companyZoneName = entry.arguments?.getString(NavArg.companyZoneName.key),
                priceByIntervals = remember { savedState.entries["priceByIntervals"] as? List<PriceByInterval> }.orEmpty(),
                onClose = PriceByIntervalsCloseReference(navigator),
            )
        }
    }
}
