/*
 * Packs everything ResourceScreen needs into one object so that the screen can be handed around as
 * a plain composable lambda. The constructor stores the chosen single item, its selected flag and
 * title, a coroutine scope, the app configuration, a fragment manager, the snackbar host and
 * thirty navigation and action callbacks. invoke passes every one of these to ResourceScreen
 * unchanged, and the four flags fields are kept but never passed on. All fields are vals, so
 * showing different data means building a new instance and invoking it.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.bottomnav.OpenUrlLambda
import app.bottomnav.StoreContextLambda
import app.settings.AppConfiguration
import app.meep.domain.models.MeepResource
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateBookingActionLambda
import app.search.flow.NavigateHistoryActionLambda
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.NavigateToPlacesLambda
import app.search.flow.NavigateToRouteLambda
import app.search.flow.NavigateToRouteOptionsLambda
import app.search.flow.NavigateToRoutePlannerLambda
import app.search.flow.NavigateToRoutesLambda
import app.search.flow.NavigateToSavedRoutesLambda
import app.search.flow.NavigateToTicketsAction
import app.search.flow.NavigateToWalletAction
import app.search.flow.OpenFavoritesAction
import app.search.flow.OpenHelpAction
import app.search.flow.OpenHomeAction
import app.search.flow.OpenLegalAgreementsAction
import app.search.flow.OpenNotificationsAction
import app.search.flow.OpenPaymentsAction
import app.search.flow.OpenProfileAction
import app.search.flow.OpenPromotionsAction
import app.search.flow.OpenSearchAction
import app.search.flow.OpenSettingsAction
import app.search.flow.OpenTicketsAction
import app.search.flow.OpenTripsAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.RouteDetailSelectedLambda
import app.search.flow.SelectPriceIntervalsAction
import app.search.flow.StopSelectedLambda
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

class ItemContentLambda(
    val item: MeepResource.Item.Single, val isSelected: Boolean, val title: String,
    val scope: CoroutineScope, val config: AppConfiguration,
    val fragmentManager: FragmentManager, val snackbars: SnackbarsHostState, val storeContext: StoreContextLambda,
    val openUrl: OpenUrlLambda,
    val navigateBooking: NavigateBookingActionLambda, val navigateToRoute: NavigateToRouteLambda,
    val openSearch: OpenSearchAction, val navigateToPlaces: NavigateToPlacesLambda,
    val navigateToRoutes: NavigateToRoutesLambda, val navigateToRouteOptions: NavigateToRouteOptionsLambda,
    val navigateToRoutePlanner: NavigateToRoutePlannerLambda, val navigateToSavedRoutes: NavigateToSavedRoutesLambda,
    val navigateToTickets: NavigateToTicketsAction, val reserveToken: ReserveTokenHandler,
    val navigateToWallet: NavigateToWalletAction, val openProfile: OpenProfileAction,
    val openHome: OpenHomeAction, val selectPriceIntervals: SelectPriceIntervalsAction,
    val openLegal: OpenLegalAgreementsAction, val confirmCoordinate: ConfirmCoordinateAction,
    val openSettings: OpenSettingsAction, val openHelp: OpenHelpAction,
    val openFavorites: OpenFavoritesAction, val openTickets: OpenTicketsAction,
    val openPayments: OpenPaymentsAction, val navigateMenu: NavigateMenuActionLambda,
    val stopSelected: StopSelectedLambda, val navigateHistory: NavigateHistoryActionLambda,
    val openPromotions: OpenPromotionsAction, val openNotifications: OpenNotificationsAction,
    val routeDetailSelected: RouteDetailSelectedLambda, val openTrips: OpenTripsAction,
    // Compose change flags of the original call
    val flags: Int, val flags1: Int, val flags2: Int, val flags3: Int,
) : @Composable () -> Unit {
    // Runs inside the caller's composition, so ResourceScreen becomes a child of whatever calls
    // this lambda and recomposes along with it.
    @Composable
    override fun invoke() {
        // The thirty-seven arguments are positional and follow the constructor's order exactly,
        // from item first to openTrips last. Adding, removing or reordering a field has to be
        // matched in ResourceScreen's parameter list, or a value reaches the wrong parameter or
        // the call no longer compiles.
        ResourceScreen(
            item, isSelected, title, scope, config,
            fragmentManager, snackbars, storeContext, openUrl,
            navigateBooking, navigateToRoute, openSearch, navigateToPlaces,
            navigateToRoutes, navigateToRouteOptions, navigateToRoutePlanner, navigateToSavedRoutes,
            navigateToTickets, reserveToken, navigateToWallet, openProfile,
            openHome, selectPriceIntervals, openLegal, confirmCoordinate,
            openSettings, openHelp, openFavorites, openTickets,
            openPayments, navigateMenu, stopSelected, navigateHistory,
            openPromotions, openNotifications, routeDetailSelected, openTrips,
        )
    }
}
