/*
 * Renders the transport list sheet body. Invoking the object places TransportSheetContent inside
 * the middle section of bottomSheetState and feeds it the chosen transport type, the onClose click
 * handler, the loading flag and the transport list narrowed to resource entries. Every value is a
 * constructor val, so showing changed data means building a new instance and invoking it at the
 * same spot in the composition. Beyond those values, the sheet keeps only the remembered list
 * scroll state and two update-tracking State holders, and all three are created inside invoke.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import banner.BannerInfo
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.bottomnav.StoreContextLambda
import features.Feature
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportType
import app.screen.ScreenState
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
import app.search.flow.OpenHomeAction
import app.search.flow.OpenLegalAgreementsAction
import app.search.flow.OpenTicketsAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.RouteDetailSelectedLambda
import app.search.flow.SelectPriceIntervalsAction
import app.search.flow.StopSelectedLambda
import app.tracking.events.Tracker

/**
 * Holds the sheet's values and callbacks so the sheet body can be passed around as a plain
 * composable lambda. Only the fields TransportSheetContent takes reach the content; the others,
 * including the six flags fields, are stored but never forwarded.
 */
class TransportSheetLambda(
    val bottomSheetState: SheetModifierProvider, val events: Tracker,
    val stops: List<Feature>, val routeState: ScreenState,
    val zoneState: PlaceSelectorState,
    val transportList: ArrayList<*>, val transportTypes: Set<TransportType>,
    val serviceAreas: List<BannerInfo>,
    val resourceItem: MeepResource.Item, val transportType: TransportType, val isExpanded: Boolean,
    val isSelected: Boolean, val isLoading: Boolean, val isEnabled: Boolean,
    val isVisible: Boolean, val isActive: Boolean,
    val onClose: ResourceItemClickHandler, val onSelect: TransportFilterClickHandler,
    val onConfirm: OnToggleChangedLambda, val onDismiss: OnBooleanEventLambda,
    val onRefresh: OnSwitchChangedLambda, val onRetry: CampaignBannerClickHandler,
    val onBack: ItemSelectFunction, val onExpand: ExpandSheetAction,
    val onMapReady: StoreContextLambda, val onMarkerTap: MarkerTapAction,
    val navigateBooking: NavigateBookingActionLambda, val navigateToRoute: NavigateToRouteLambda,
    val refresh: RefreshFunction, val navigateToPlaces: NavigateToPlacesLambda,
    val navigateToRoutes: NavigateToRoutesLambda, val navigateToRouteOptions: NavigateToRouteOptionsLambda,
    val navigateToRoutePlanner: NavigateToRoutePlannerLambda, val navigateToSavedRoutes: NavigateToSavedRoutesLambda,
    val navigateToTickets: NavigateToTicketsAction, val reserveToken: ReserveTokenHandler,
    val navigateToWallet: NavigateToWalletAction, val openHome: OpenHomeAction,
    val selectPriceIntervals: SelectPriceIntervalsAction, val openLegal: OpenLegalAgreementsAction,
    val confirmCoordinate: ConfirmCoordinateAction, val itinerary: ItineraryAction,
    val onCoordinateSelected: OnCoordinateSelected, val openTickets: OpenTicketsAction,
    val navigateMenu: NavigateMenuActionLambda, val stopSelected: StopSelectedLambda,
    val navigateHistory: NavigateHistoryActionLambda, val routeDetailSelected: RouteDetailSelectedLambda,
    val showFailure: ShowFailureAction, val showNetworkError: ShowNetworkErrorAction,
    // Compose change flags of the original call
    val flags: Int, val flags1: Int,
    val flags2: Int, val flags3: Int,
    val flags4: Int, val flags5: Int,
) : @Composable () -> Unit {
    // Reads the constructor values on every recomposition. Because remember is keyed by position
    // in the composition, a new instance invoked at the same spot keeps the same scroll state and
    // State holders. rememberUpdatedState then swaps in the new list and loading flag.
    @Composable
    override fun invoke() {
        // The sheet body is placed in the sheet's middle section, whose column is the
        // ColumnScope TransportSheetContent runs in; only its seven arguments are passed.
        bottomSheetState.MiddleContent {
            // filterIsInstance keeps only the elements of transportList that are resource entries.
            // A list of three such entries plus one other object yields three, and an empty list
            // yields an empty one. The filtered copy is rebuilt on each recomposition, but
            // rememberUpdatedState returns the same State object each time with a refreshed value.
            // Readers inside TransportSheetContent therefore see the latest list and isLoading
            // without the holder changing identity. rememberLazyListState keeps the scroll
            // position across recompositions.
            TransportSheetContent(
                viewModel = showNetworkError, modifier = rememberLazyListState(),
                onItemClick = onClose, onRefresh = showFailure, type = transportType,
                resources = rememberUpdatedState(transportList.filterIsInstance<MeepResource>()),
                loading = rememberUpdatedState(isLoading),
            )
        }
    }
}
