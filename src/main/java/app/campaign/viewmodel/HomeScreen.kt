/*
 * Builds the home tab in Compose as one bottom sheet: the map fills the background, and the sheet
 * shows either a selected resource's detail or the home grid. ResourceViewModel is the hub. Its
 * state flow feeds the grid, its map UI flow feeds the map and the selection, and its command flow
 * moves the camera. Callbacks go back into it as camera bounds, a filter reducer and coordinate
 * selection. Shared MutableState holders are remembered once and rewritten on recomposition, so
 * objects built once, such as the map scaffold and the selection effect, read current values
 * through them. HomeBottomSheet reports the sheet's settled value through a callback and wraps
 * HomeContent, which turns the transport types into filter UI for HomeGrid and passes the
 * navigation callbacks on unchanged.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppSpacing
import app.ui.ButtonText
import app.ui.layout.FixedSpacer
import app.ui.transit.HomeGrid
import app.ui.transit.toFilterUI
import banner.BannerInfo
import features.Feature
import androidx.compose.material.BottomSheetState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.launcher.ThirdPartyAppLauncher
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.format.rememberTracker
import app.settings.AppConfiguration
import app.tracking.events.DashboardOptionsPromo
import app.search.flow.OpenSearchAction
import app.bottomnav.StoreContextLambda
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.OpenHomeAction
import app.search.flow.OpenRouteDetailsAction
import app.search.flow.SelectDestinationAction
import app.search.flow.SelectPriceIntervalsAction
import app.search.flow.StopSelectedLambda
import navgraph.CompanyZoneLegTokenNavigation
import navgraph.NavigateToTicketsAction
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.PaddingValues
import app.mapstate.MapViewState
import app.meep.camera.rememberCameraPositionState
import app.snackbar.SnackbarState
import welvivex.AlertsController
import welvivex.WelviVexState

/**
 * The home tab: the map of transport resources near the user under the home sheet, which holds the
 * transport filters, the services of the zone and the campaign banners.
 */
@Composable
fun HomeScreen(
    navigator: NavigationHandler,
    savedState: NavStateViewModel,
    scope: CoroutineScope,
    config: AppConfiguration,
    fragment: FragmentActivity,
    snackbarsHostState: SnackbarsHostState,
    launchApp: (ThirdPartyAppLauncher.LaunchAction) -> Unit,
    openUrl: (String) -> Unit,
    features: List<Feature>,
) {
    // koinViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse one instance and its flows.
    val viewModel: ResourceViewModel = koinViewModel()
    // One tracker is shared by the map scaffold, the detail handlers and the navigation wrappers
    // below.
    val tracker = rememberTracker()
    // The context serves the network check, the GPS quality collector, the store context and
    // banner clicks.
    val context = LocalContext.current
    // The delegated collection recomposes the screen on each new state, which feeds the grid's
    // filters, banners and loading flag and the selected filter.
    val state by viewModel.state.collectAsState()
    // One sheet state is shared by the sheet, the map scaffold, the more-filters toggle and both
    // sheet contents; the expand/collapse effect also collapses it on first composition, since
    // sheetExpanded starts false.
    val sheetState = rememberBottomSheetState()
    // Whether the grid shows every transport filter or only the first row.
    val showMoreFilters = remember { mutableStateOf(false) }

    // The content slot draws the map and its overlays. The sheet slot shows the view model's
    // selected item's detail when there is one and the home grid otherwise, copying the delegated
    // value into a local val so the null check can smart-cast it. In the map slot, holders such as
    // selection, realtime, bounds and filterSelection are remembered once and reassigned on every
    // recomposition, so objects built once, like the scaffold and the selection effect, read
    // current values through them; sheetExpanded works the other way, and its changes expand or
    // collapse the sheet.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        content = {
            // The map under the sheet: its camera reports the area it shows, whose resources the view model loads.
            val mapUi by viewModel.uiStateFlow.collectAsState()
            val camera by rememberCameraPositionState(initialCoordinate = mapUi.defaultCenter, zoom = mapUi.defaultZoom)
            camera.observeBounds(camera) { viewModel.updateBounds(it, true) }
            // The view model's centring (a place, a selected resource, my location, the selected zone's centre) moves the camera.
            LaunchedEffect(viewModel, camera) {
                // This collector reacts only to CenterToCoordinate commands, animating to the
                // coordinate at the camera's current zoom; it restarts when the view model or
                // camera changes and is cancelled when the map leaves composition.
                viewModel.command.filterIsInstance<ZonesAction.CenterToCoordinate>()
                    .collect { camera.animateCamera(it.coordinate, camera.state.position.zoom) }
            }
            val selection = remember { mutableStateOf(mapUi) }
            selection.value = mapUi
            val sheetExpanded = remember { mutableStateOf(false) }
            LaunchedEffect(sheetExpanded.value) { if (sheetExpanded.value) sheetState.expand() else sheetState.collapse() }
            // The realtime vehicles: the selected stop's buses while live buses are on (AlertsController, every 5 s).
            val alerts: AlertsController = koinViewModel()
            val realtime = remember { mutableStateOf(WelviVexState()) }
            realtime.value = alerts.state.collectAsState().value
            val bounds = remember { mutableStateOf(viewModel.boundsStateFlow.value) }
            bounds.value = viewModel.boundsStateFlow.collectAsState().value
            val network = remember { mutableStateOf(NetworkStatus.of(context)) }
            LaunchedEffect(mapUi.selectedMarker, AlertsController.isEnabled(), alerts.isLoading) {
                // Builds the selection effect from the shared holders and runs it at once; the
                // LaunchedEffect reruns it, cancelling the previous run, whenever the selected
                // marker, the alerts switch or the alerts loading flag changes. Selection and
                // bounds reach it through holders, so it sees their current values without them
                // being keys. The network status holder was filled once on first composition, and
                // nothing here refreshes it.
                TransitSelectionEffect(alerts, selection, network, bounds)()
            }
            val snackbar = remember { SnackbarState() }
            LaunchedEffect(Unit) { GpsQualityCollector(realtime, snackbar, context).collect() }
            val filterSelection = remember { mutableStateOf<Any?>(null) }
            filterSelection.value = state.selectedFilter
            val scaffold = remember(viewModel, camera) {
                // Remembered only by view model and camera: the other inputs come as state
                // holders, so their changes reach the scaffold without rebuilding it. The holders
                // created inline here (map view, detail, map selector, transport filter) last as
                // long as that scaffold. The scaffold is then drawn with bottom padding equal to
                // the sheet's peek height.
                MapSheetScaffold(
                    fragment.supportFragmentManager, snackbar, snackbarsHostState, mutableStateOf(MapViewState(camera)),
                    sheetExpanded, scope, sheetState, tracker, viewModel, selection, mutableStateOf(DetailState()),
                    mutableStateOf(HomeMapSelectorState()), mutableStateOf(true), realtime, true, filterSelection,
                    mutableStateOf(TransportFilterState()), MarkerDetailActions(navigator, savedState), camera
                )
            }
            scaffold(Unit, PaddingValues(bottom = sheetState.peekHeight))
            val placeSelectorState by viewModel.placeSelectorState.collectAsState()
            // The search bar tops the map while nothing is selected; a selected marker's card takes its place.
            if (mapUi.selectedMarker == null) PlaceSelector(
                modifier = Modifier.padding(LocalAppSpacing.current.s),
                placeSelectorState = placeSelectorState,
                enabled = true,
                options = remember(navigator) { OpenSearchAction(navigator) },
                onDismiss = { viewModel.onCoordinateSelected(null) },
            )
        },
        sheetContent = {
            // A selected marker's resource shows its own sheet (a stop, parking, charger, vehicle...); else the home's grid.
            val selected by viewModel.selectedItem.collectAsState()
            val item = selected
            if (item != null) SelreNoContent(
                bottomSheetState = sheetState.scaffoldState.bottomSheetState,
                selectedResource = item,
                appFeatures = features,
                isExpanded = sheetState.scaffoldState.bottomSheetState.isExpanded,
                isEnabled = false,
                onTelroVikActiveChange = SetFlagLambda,
                companyZoneHandler = SetBoolLambda(koinViewModel<AlertsController>()),
                storeContext = remember(context) { StoreContextLambda(context) },
                gamificationOptionsContinuation = CompanyZoneSelectedHandler(tracker, item),
                productGetter = ItemSelectFunction(viewModel),
                navigateToRoute = {},
                reserveTokenHandler = CompanyZoneLegTokenNavigation(navigator),
                navigateToAction = NavigateToTicketsAction(navigator),
                openHomeAction = OpenHomeAction(navigator),
                selectPriceIntervalsAction = SelectPriceIntervalsAction(savedState, navigator),
                confirmCoordinateAction = ConfirmCoordinateAction(savedState, navigator),
                itineraryViewModel = CoordinatesSelectedHandler(tracker, SelectDestinationAction(savedState, navigator)),
                navigateMenuAction = NavigateMenuActionLambda(navigator),
                stopSelectedAction = StopSelectedLambda(savedState, navigator),
                routeDetailSelected = OpenRouteDetailsAction(savedState, navigator),
                onStateChanged = OnBooleanEventLambda(tracker),
            ) else HomeBottomSheet(
                bottomSheetState = sheetState.scaffoldState.bottomSheetState,
                features = features,
                transportFilters = state.transportFilters,
                banners = state.banners,
                showAction = showMoreFilters.value,
                loading = state.isLoadingTransportFilters,
                showLegFareSelection = false,
                onFilterSelected = { type -> viewModel.updateState(TransportTypeReducer(type)) },
                onShowMoreTransportFilters = OnToggleChangedLambda(scope, tracker, showMoreFilters, sheetState),
                onBannerClicked = CampaignBannerClickHandler(tracker, context, openUrl),
                sheetCallback = OnBooleanEventLambda(tracker),
                navigateToAlsaOnDemandService = TrackAndInvokeAction(tracker) {
                    // The wrappers receive the tracker and a block that navigates to a fixed route
                    // with no arguments. The geo action callback navigates without a tracker, and
                    // the promotions callback tracks DASHBOARD_OPTIONS_PROMO itself before passing
                    // listOf(true) to its route. These objects are created anew each time the
                    // sheet slot recomposes with no selected item.
                    navigator.navigate(NavRoute.SimpleRoute.AlsaOnDemandService)
                },
                navigateToAlsaServicesByZones = TrackAndRunAction(tracker) {
                    navigator.navigate(NavRoute.ScreenRoute.alsaServicesByZones)
                },
                // Door to gate first looks up the zone's transit hub; the view model then opens the search.
                navigateToDoorToGate = TrackAndCallAction(tracker, RefreshFunction(viewModel)),
                navigateToFerryTickets = ClickEventLambda(tracker) {
                    navigator.navigate(NavRoute.ScreenRoute.ferryTickets)
                },
                navigateToGeoActio = { navigator.navigate(NavRoute.SimpleRoute.GeoActioHome) },
                navigateToHolaBarcelonaWebView = OpenEventLambda(tracker) {
                    navigator.navigate(NavRoute.SimpleRoute.HolaBarcelonaWebView)
                },
                navigateToLines = DismissEventLambda(tracker) {
                    navigator.navigate(NavRoute.ScreenRoute.lines)
                },
                navigateToLottery = ResetEventLambda(tracker) {
                    navigator.navigate(NavRoute.ScreenRoute.lottery)
                },
                navigateToPromotions = {
                    tracker.trackEvent(DashboardOptionsPromo.DASHBOARD_OPTIONS_PROMO)
                    navigator.navigate(NavRoute.ScreenRoute.packsAndPromotions, listOf(true))
                },
                navigateToServiceDisruptions = TrackedConfirmAction(tracker) {
                    navigator.navigate(NavRoute.ScreenRoute.serviceDisruptions)
                },
                navigateToTimeTables = TrackedCancelAction(tracker) {
                    navigator.navigate(NavRoute.SimpleRoute.TimeTables)
                },
            )
        },
    )
}

/**
 * Reports the sheet's current value to sheetCallback through a coroutine each time that value
 * changes, and passes every other argument through to HomeContent unchanged.
 */
@Composable
fun SheetModifierProvider.HomeBottomSheet(
    bottomSheetState: BottomSheetState,
    features: List<Feature>,
    transportFilters: Set<TransportType>,
    banners: List<BannerInfo>,
    showAction: Boolean,
    loading: Boolean,
    showLegFareSelection: Boolean,
    onFilterSelected: (TransportType) -> Unit,
    onShowMoreTransportFilters: (Boolean) -> Unit,
    onBannerClicked: (BannerInfo) -> Unit,
    sheetCallback: OnBooleanEventLambda,
    navigateToAlsaOnDemandService: () -> Unit,
    navigateToAlsaServicesByZones: () -> Unit,
    navigateToDoorToGate: () -> Unit,
    navigateToFerryTickets: () -> Unit,
    navigateToGeoActio: () -> Unit,
    navigateToHolaBarcelonaWebView: () -> Unit,
    navigateToLines: () -> Unit,
    navigateToLottery: () -> Unit,
    navigateToPromotions: () -> Unit,
    navigateToServiceDisruptions: () -> Unit,
    navigateToTimeTables: () -> Unit,
) {
    // Reading currentValue here subscribes this composable to the sheet's settled value and makes
    // it the effect's key, so each settled expand or collapse restarts the effect below.
    val sheetValue = bottomSheetState.currentValue
    // The coroutine block is built once per callback and sheet state pair, not on each
    // recomposition.
    val function = remember(sheetCallback, bottomSheetState) {
        emitBooleanCoroutine(
            sheetCallback,
            bottomSheetState
        )
    }
    // Reruns the block, cancelling any run still in progress, each time sheetValue changes; the
    // first run starts on first composition.
    LaunchedEffect(sheetValue, block = function)
    // Called on the receiver so the middle content reports its height to the enclosing sheet.
    MiddleContent(
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            HomeContent(
                features,
                transportFilters,
                banners,
                showAction,
                loading,
                showLegFareSelection,
                onFilterSelected,
                onShowMoreTransportFilters,
                onBannerClicked,
                navigateToAlsaOnDemandService,
                navigateToAlsaServicesByZones,
                navigateToDoorToGate,
                navigateToFerryTickets,
                navigateToGeoActio,
                navigateToHolaBarcelonaWebView,
                navigateToLines,
                navigateToLottery,
                navigateToPromotions,
                navigateToServiceDisruptions,
                navigateToTimeTables,
            )
        },
    )
}

/**
 * Lays out a full-width header text, a spacer of the theme's small spacing and the home grid; only
 * the filters are converted here, and every other argument goes to HomeGrid unchanged.
 */
@Composable
fun HomeContent(
    features: List<Feature>,
    transportFilters: Set<TransportType>,
    banners: List<BannerInfo>,
    showAction: Boolean,
    loading: Boolean,
    showLegFareSelection: Boolean,
    onFilterSelected: (TransportType) -> Unit,
    onShowMoreTransportFilters: (Boolean) -> Unit,
    onBannerClicked: (BannerInfo) -> Unit,
    navigateToAlsaOnDemandService: () -> Unit,
    navigateToAlsaServicesByZones: () -> Unit,
    navigateToDoorToGate: () -> Unit,
    navigateToFerryTickets: () -> Unit,
    navigateToGeoActio: () -> Unit,
    navigateToHolaBarcelonaWebView: () -> Unit,
    navigateToLines: () -> Unit,
    navigateToLottery: () -> Unit,
    navigateToPromotions: () -> Unit,
    navigateToServiceDisruptions: () -> Unit,
    navigateToTimeTables: () -> Unit,
) {
    ButtonText(
        text = stringResource(2131952329),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalAppSpacing.current.s),
    )
    FixedSpacer(height = LocalAppSpacing.current.s)
    // mapTo into a LinkedHashSet presized to the input keeps the set's iteration order: three
    // types give three UI filters in the same order, or fewer if two of them convert to equal UI
    // values.
    val set = transportFilters.mapTo(LinkedHashSet(transportFilters.size)) { transportType: TransportType -> transportType.toFilterUI() }
    // Lambdas are forwarded as received, so HomeGrid's clicks reach the wrappers built in
    // HomeScreen.
    HomeGrid(
        features = features,
        transportFiltersUI = set,
        banners = banners,
        showAction = showAction,
        loading = loading,
        showLegFareSelection = showLegFareSelection,
        onFilterSelected = onFilterSelected,
        onShowMoreTransportFilters = onShowMoreTransportFilters,
        onBannerClicked = onBannerClicked,
        navigateToAlsaOnDemandService = navigateToAlsaOnDemandService,
        navigateToAlsaServicesByZones = navigateToAlsaServicesByZones,
        navigateToDoorToGate = navigateToDoorToGate,
        navigateToFerryTickets = navigateToFerryTickets,
        navigateToGeoActio = navigateToGeoActio,
        navigateToHolaBarcelonaWebView = navigateToHolaBarcelonaWebView,
        navigateToLines = navigateToLines,
        navigateToLottery = navigateToLottery,
        navigateToPromotions = navigateToPromotions,
        navigateToServiceDisruptions = navigateToServiceDisruptions,
        navigateToTimeTables = navigateToTimeTables,
    )
}
