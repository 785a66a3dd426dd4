/*
 * Builds the transport bottom sheet by handing TransportSheetContent the current values of several
 * shared Compose states together with a long set of event callbacks. The constructor gathers
 * everything up front: state holders, the view model, tracker, coroutine scope, context and many
 * navigation lambdas. Because invoke reads those MutableState values during composition, a change
 * to any of them recomposes the sheet. Each sheet event goes to one of three kinds of target: a
 * lambda passed straight through, a ResourceViewModel method reference, or a small handler built
 * here from shared pieces.
 */
package app.campaign.viewmodel

import android.content.Context
import app.booking.BottomSheetState
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.bottomnav.StoreContextLambda
import app.bottomnav.OpenUrlLambda
import app.search.flow.NavigateBookingActionLambda
import app.search.flow.NavigateToRouteLambda
import app.search.flow.NavigateToRoutePLambda
import app.search.flow.NavigateToRouteKLambda
import app.search.flow.ShareStopLambda
import app.search.flow.NavigateToRouteEKLambda
import app.search.flow.NavigateToRouteSLambda
import app.search.flow.NavigateToTicketsAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.TapAndGoAction
import app.search.flow.OpenHomeAction
import app.search.flow.SelectPriceIntervalsAction
import app.search.flow.OpenLegalAgreementsAction
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.OpenTicketsAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.StopSelectedLambda
import app.search.flow.NavigateHistoryActionLambda
import app.search.flow.RouteDetailSelectedLambda
import app.search.flow.NavigateFinalActionLambda
import app.search.flow.NavigateAltActionLambda
import app.search.flow.NavigateFirstActionLambda
import app.search.flow.SelectDestinationAction
import app.tracking.events.Tracker
import app.settings.AppConfiguration
import app.alerts.AlertsController
import features.containsFeature
import features.Feature
import app.markers.MarkersState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * isExpanded is a plain Boolean fixed at construction, so unlike the MutableState fields it does
 * not follow later changes. Some states are both read and handed to handlers that can write them.
 * booleanState feeds showTooltip and also TooltipClickHandler. sheetDataState supplies features,
 * filters, banners, loading flags and the selected transport, and it also reaches
 * ResourceItemClickHandler. expandedState is shared by ResourceItemClickHandler and
 * NavigationHandler. sheetScope supplies the scaffold's bottom sheet state and reaches
 * NavigationHandler, TooltipClickHandler and TransportFilterClickHandler.
 */
class BottomSheetContent(
    private val sheetScope: BottomSheetState,
    private val configuration: AppConfiguration,
    private val viewModel: ResourceViewModel,
    private val tracker: Tracker,
    private val isExpanded: Boolean,
    private val storeContext: StoreContextLambda,
    private val navigateBooking: NavigateBookingActionLambda,
    private val navigateToRoute: NavigateToRouteLambda,
    private val navigateToRouteP: NavigateToRoutePLambda,
    private val navigateToRouteK: NavigateToRouteKLambda,
    private val navigateToRouteKAlt: ShareStopLambda,
    private val navigateToRouteEK: NavigateToRouteEKLambda,
    private val navigateToRouteS: NavigateToRouteSLambda,
    private val tickets: NavigateToTicketsAction,
    private val reserveToken: ReserveTokenHandler,
    private val navigateToK: TapAndGoAction,
    private val openHome: OpenHomeAction,
    private val selectPriceIntervals: SelectPriceIntervalsAction,
    private val openLegalAgreements: OpenLegalAgreementsAction,
    private val confirmCoordinate: ConfirmCoordinateAction,
    private val openTickets: OpenTicketsAction,
    private val navigateMenu: NavigateMenuActionLambda,
    private val stopSelected: StopSelectedLambda,
    private val navigateHistory: NavigateHistoryActionLambda,
    private val routeDetailSelected: RouteDetailSelectedLambda,
    private val sheetDataState: MutableState<HomeMainState>,
    private val zoneState: MutableState<PlaceSelectorState>,
    private val uiState: MutableState<MarkersState>,
    private val selectedItemState: MutableState<MeepResource.Item?>,
    private val booleanState: MutableState<Boolean>,
    private val alertsController: AlertsController,
    private val expandedState: MutableState<MapState?>,
    private val coroutineScope: CoroutineScope,
    private val navigateFinal: NavigateFinalActionLambda,
    private val navigateAlt: NavigateAltActionLambda,
    private val navigateFirst: NavigateFirstActionLambda,
    private val context: Context,
    private val openUrl: OpenUrlLambda,
    private val selectDestination: SelectDestinationAction
    ) {
        // Must run inside a composition. sheetModifierProvider is the only per-call input, and
        // every other value comes from the instance. The handler objects are not remembered, so
        // each recomposition passes fresh instances to TransportSheetContent.
        @Composable
        fun invoke(sheetModifierProvider: SheetModifierProvider) {
    // selectedItem prefers selectedItemState and falls back to the selected marker's data only
    // when that data is a MeepResource.Item. For example, if the state is null and the marker
    // holds a non-Item resource, the result is null. alertsEnabled comes from a call on
    // AlertsController itself, not on the injected alertsController, which only feeds onRetry.
    // hasTelroVikFeature checks the sheet's feature list for that zone feature.
    TransportSheetContent(
    sheetModifierProvider = sheetModifierProvider,
    tracker = tracker,
    features = sheetDataState.value.features,
    bottomSheetState = sheetScope.scaffoldState.bottomSheetState,
    placeSelectorState = zoneState.value,
    filteredZoneMarkers = uiState.value.markers.mapNotNull {
        // Null markers, markers with null data, and data that is not a MeepResource are all
        // dropped. For example, three markers holding a resource, nothing and other data yield a
        // one-item list.
        when (val item = it?.data) {
            is MeepResource -> item
            else -> null
        }
    },
    transportFilters = sheetDataState.value.transportFilters,
    banners = sheetDataState.value.banners,
    selectedItem = selectedItemState.value
    ?: uiState.value.selectedMarker?.data as? MeepResource.Item,
    selectedTransport = sheetDataState.value.selectedTransport,
    isOpen = isExpanded,
    showTooltip = booleanState.value,
    isLoadingFilters = sheetDataState.value.isLoadingFilters,
    isLoadingBanners = sheetDataState.value.isLoadingBanners,
    alertsEnabled = AlertsController.enabledOrNot(),
    hasTelroVikFeature = containsFeature(
    sheetDataState.value.features,
    Feature.ZoneFeature.TelroVik
    ),
    onServiceClick = SetFlagLambda,
    onRetry = ZoneStateUpdate(alertsController),
    onResourceClick = ResourceItemClickHandler(viewModel, tracker, expandedState, sheetDataState),
    onDetailMapClick = NavigationHandler(
    coroutineScope,
    tracker,
    expandedState,
    sheetScope,
    navigateFinal,
    navigateAlt,
    navigateFirst,
    viewModel
    ),
    onTooltipClick = TooltipClickHandler(coroutineScope, tracker, booleanState, sheetScope),
    onImportantPlacesClick = ShowFailureAction(tracker),
    onTripPlanClick = ItemSelectFunction(tracker),
    onBannerClick = CampaignBannerClickHandler(tracker, context, openUrl),
    onSettingsClick = storeContext,
    onInnerResourceClick = viewModel::selectInnerResource,
    onBookClick = navigateBooking,
    onBooking = navigateToRoute,
    onDoorToGateClick = viewModel::navigateToDoorToGate,
    onRoute = navigateToRouteP,
    onShare = navigateToRouteK,
    onDelete = navigateToRouteKAlt,
    onEdit = navigateToRouteEK,
    onContinue = navigateToRouteS,
    onByAppClick = tickets,
    onListItemClick = reserveToken,
    onShowListClick = navigateToK,
    onInviteClick = openHome,
    onFilterTabSelected = selectPriceIntervals,
    onShowTooltip = openLegalAgreements,
    onBackClick = confirmCoordinate,
    onNavigateClick = CoordinatesSelectedHandler(tracker, selectDestination),
    onToggleClick = TransportFilterClickHandler(tracker, viewModel, coroutineScope, sheetScope),
    onFilterClick = openTickets,
    onBookNow = navigateMenu,
    onDone = stopSelected,
    onSlideChange = navigateHistory,
    onPlay = routeDetailSelected,
    onHideTabs = RefreshFunction(tracker),
    onJourneyShareClick = ShowNetworkErrorAction(tracker)
    )
    }
    }
