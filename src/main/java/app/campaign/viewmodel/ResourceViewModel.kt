/*
 * Drives a map screen's state. On construction it subscribes to the zone, zone-rule, center, user
 * and visible-transport streams and to the shared actions and userCommands flows, all collected on
 * ioCoroutineScope. Most of these triggers call refresh, which clears the map selection and the
 * favourite stop, may drop the filter, and rebuilds the marker of a group that was selected.
 * Selections go through selectItem. Coordinate lookups only touch placeSelectorState.
 */
package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import app.location.permission.LocationPermissionState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import campaign.redemption.CampaignRedeemer
import app.meep.domain.models.campaigns.CampaignType
import app.settings.AppConfiguration
import obnonix.FavouriteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.ItineraryService
import map.MapMarker
import map.MapState
import mapdata.MapStateRepository
import payment.PaymentSource
import place.location.LocationSourceHolder
import place.location.PlaceSearchHelper
import place.location.PlaceSourceHolder
import place.location.PlaceSourceWrapper
import place.location.ZoneCenterResolver
import mapstore.BaseStore
import transit.filter.TransitResourceLoader
import zones2.VisibleTransportContext
import userAccess.AccessUseCases
import userAccess.ZonesDependencies
import zone.lookup.CoordinateZoneChecker
import zone.lookup.ZoneFinder
import app.zones2.ZoneRuleEvaluator
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector
import zones.AirportZoneFinder
import zones.AirportZoneIdFinder

class ResourceViewModel(
    item: MeepResource.Item?,
    val configurationProvider: AppConfiguration,
    private val mapStateRepository: MapStateRepository,
    private val locationPermissionGate: LocationPermissionState,
    val itineraryService: ItineraryService,
    private val favoriteViewModel: FavouriteViewModel,
    private val zoneRepositoryProvider: ZoneFinder,
    private val coordinateZoneUseCase: CoordinateZoneChecker,
    userAccessUseCases: AccessUseCases,
    private val zonesDependencies: ZonesDependencies,
    val airportZoneFinder: AirportZoneFinder,
    val airportZoneIdFinder: AirportZoneIdFinder,
    val campaignRedeemer: CampaignRedeemer,
    private val placeSourceHolder: PlaceSourceHolder,
    private val locationSourceHolder: LocationSourceHolder,
    zoneRuleEvaluator: ZoneRuleEvaluator,
    private val placeSourceWrapper: PlaceSourceWrapper,
    zoneCenterResolver: ZoneCenterResolver,
    private val placeSearchHelper: PlaceSearchHelper,
    val transitResourceLoader: TransitResourceLoader,
    zoneFlowFactory: ZoneFlowFactory,
    private val zoneNavigationBridge: VisibleTransportContext,
    private val zoneCacheHolder: ZoneCacheHolder,
    private val zoneSelector: ZoneSelector,
    val paymentSource: PaymentSource
) : BaseStore<HomeMainState, ZonesAction>(
    defaultCenter = configurationProvider.getDefaultCoordinate(),
    defaultZoom = 16f,
    initialState = HomeMainState()
) {
    /**
     * Holds the latest delayed load started by refresh so that the next delayed refresh can cancel
     * it first.
     */
    private var loadJob: Job? = null

    /**
     * Each action emitted here, for example by OpenTransactionsHistoryAction, is passed to
     * emitCommand by the collector set up in init.
     */
    val actions = MutableSharedFlow<ZonesAction>()

    val userCommands = MutableSharedFlow<UserLoginCommands>()

    /**
     * Pairs a lookup-in-progress flag with the last found place, and only onCoordinateChanged
     * writes it.
     */
    private val _placeSelectorState = MutableStateFlow(PlaceSelectorState())
    val placeSelectorState: StateFlow<PlaceSelectorState> = _placeSelectorState.asStateFlow()

    val users = favoriteViewModel.uiState

    /**
     * Set to null at the start of each selectItem call and to the new resource later on
     * viewModelScope, so observers see a cleared value between selections.
     */
    private val selectedItemState = MutableStateFlow<MeepResource.Item?>(null)
    val selectedItem = selectedItemState

    init {
        // An item passed in at construction is selected and centered as soon as the view model
        // starts.
        if (item != null) {
            viewModelScope.launch {
                onItemSelected(item)
            }
        }

        // Subscribing triggers one refresh. flatMapLatest over a single-value flowOf passes each
        // action through unchanged before emitCommand sends it on.
        actions
            .onSubscription { emitDelayed(withOneDelay = true) }
            .flatMapLatest { action -> flowOf(action) }
            .onEach { action -> emitCommand(action) }
            .launchIn(ioCoroutineScope)

        // The first refresh here is immediate. Only FetchMovement commands reach the redeemer and
        // hand the zone's campaigns to the banners (campaignResourceHandler), at the start and on each zone change.
        userCommands
            .onSubscription { refresh(withOneDelay = false); emit(UserLoginCommands.FetchMovement) }
            .filterIsInstance<UserLoginCommands.FetchMovement>()
            .onEach { campaignResourceHandler(campaignRedeemer.redeem("home", CampaignType.ZONE, null), this@ResourceViewModel) }
            .launchIn(ioCoroutineScope)

        // Each zone emission refreshes through the cancellable delayed load and then emits
        // FetchMovement, which the userCommands collector turns into a new campaign redemption.
        zoneFlowFactory.createFlow()
            .onEach { refresh(withOneDelay = true); userCommands.emit(UserLoginCommands.FetchMovement) }
            .launchIn(ioCoroutineScope)

        zoneRuleEvaluator.evaluateZones()
            .onEach { refresh(withOneDelay = true) }
            .launchIn(ioCoroutineScope)

        // A new center first clears the selection immediately and then asks the map to move to
        // that center.
        zoneCenterResolver.observeCenter()
            .onEach { center -> refresh(withOneDelay = false); selectCoordinate(center) }
            .launchIn(ioCoroutineScope)

        userAccessUseCases.zoneRepository.userRepository.observeState()
            .onEach { refresh(withOneDelay = false) }
            .launchIn(ioCoroutineScope)

        // The grid's transport filters are the selected zone's visible transport types.
        zoneNavigationBridge.session.observeCount(true)
            .onEach { zoneId -> TransportResourceHandler(this@ResourceViewModel)(zoneNavigationBridge.visibleTransportTypes(zoneId)) }
            .launchIn(ioCoroutineScope)

        // The resources of the area the map shows, loaded as its bounds change, narrowed by the sheet's mode filter.
        ioCoroutineScope.launch { TransitResourceCollector(this@ResourceViewModel, null).collect() }

        // The callback passed here sends the view to the sign-in screen through emitCommand.
        viewModelScope.launch {
            favoriteViewModel.startObservingFavourite {
                emitCommand(ZonesAction.NavigateToSignIn)
            }
        }
    }

    fun setLoadingTransportFilters(loading: Boolean) = updateState { it.copy(isLoadingTransportFilters = loading) }

    /**
     * Runs refresh on viewModelScope. The flag only decides whether the group reload goes through
     * the cancellable loadJob.
     */
    private fun emitDelayed(withOneDelay: Boolean) {
        viewModelScope.launch {
            refresh(withOneDelay)
        }
    }

    fun selectCoordinate(coordinate: Coordinate) {
        emitCommand(ZonesAction.CenterToCoordinate(coordinate))
    }

    fun refresh(withOneDelay: Boolean) {
        // Captured before the reset below clears the selected marker, so loadGroup still receives
        // the marker that was selected.
        val oldSelectedMarker = currentState().selectedMarker
        updateState {
            // The filter survives only while a marker is selected. With no marker selected, any
            // set filter is rewritten to null.
            it.copy(
                selectedFilter = if (currentState().selectedMarker != null) it.selectedFilter else null
            )
        }
        updateMapState(ResetStateReducer.DEFAULT)
        // Passing null always takes the not-found branch of selectTransitStop, so the favourite
        // strategy is reset on every refresh.
        selectTransitStop(null)
        if (withOneDelay) {
            // Cancels the previous delayed load job, if still active, before replacing it with a
            // new one.
            loadJob?.cancel()
            loadJob = ioCoroutineScope.launch {
                loadGroup(oldSelectedMarker)
            }
        } else {
            loadGroup(oldSelectedMarker)
        }
    }

    fun selectTransitStop(selectedMarker: MapMarker?) {
        (selectedMarker?.source as? MeepResource.Item.Single.Transit)?.let {
            favoriteViewModel.selectStop(it.toStop())
        } ?: run {
            favoriteViewModel.strategy.value =
                FavouriteViewModel.FavouriteStrategy.NotFoundFavouriteStrategy
        }
    }

    /**
     * Centers the map on the first location reported by the location source.
     */
    fun centerOnCurrentLocation() {
        ioCoroutineScope.launch {
            // Suspends until the location source reports its first non-null coordinate, then
            // centers once and stops collecting.
            val coordinate = locationSourceHolder.locationSource.locationUpdates().filterNotNull().first()
            selectCoordinate(coordinate)
        }
    }

    /**
     * Stateless reducer that only clears the selected marker. DEFAULT shares one instance for
     * refresh.
     */
    class ResetStateReducer : (MapState) -> MapState {
        override fun invoke(state: MapState): MapState = state.copy(selectedMarker = null)

        companion object {
            val DEFAULT: ResetStateReducer = ResetStateReducer()
        }
    }

    /**
     * Rebuilds the marker of a selected group and swaps it into the marker list.
     */
    fun loadGroup(selectedMarker: MapMarker?) {
        // A null marker, or one whose source is not a group, leaves the marker list unchanged.
        val group = selectedMarker?.source as? MeepResource.Item.Group
        if (group != null) {
            ioCoroutineScope.launch {
                val mapMarker = itineraryService.createResourceMarker(group, null)

                // Removes the old marker and appends the rebuilt one. If the old marker is no
                // longer in the list, the new one is simply added.
                updateMapState {
                    it.copy(
                        markers = currentState().markers - selectedMarker + mapMarker
                    )
                }
            }
        }
    }

    fun selectItem(marker: MapMarker?) {
        selectedItemState.value = null
        updateMapState {
            it.copy(selectedMarker = marker)
        }
        // Reads the selected marker from the state after the update above and requests departures
        // only for a single transit item.
        ioCoroutineScope.launch {
            val vehicleTransit = currentState().selectedMarker?.source as? MeepResource.Item.Single.Transit
            if (vehicleTransit != null) {
                emitCommand(ZonesAction.GetDepartures(vehicleTransit))
            }
        }
        selectTransitStop(marker)
        // A null marker, or a source that is not a resource item, publishes null as the selected
        // item.
        val selectedResource = marker?.source as? MeepResource.Item
        viewModelScope.launch {
            selectedItemState.value = selectedResource
        }
    }

    fun onItemSelected(selectedItem: MeepResource.Item?) {
        ioCoroutineScope.launch {
            // A null item yields a null marker, so selectItem clears the selection and no
            // centering happens.
            val mapMarker = selectedItem?.let { itineraryService.createResourceMarker(it, it) }
            selectItem(mapMarker)
            // Centering is emitted on the main dispatcher, after selectItem has been called on the
            // IO scope.
            withContext(Dispatchers.Main) {
                selectedItem?.let { selectCoordinate(it.position) }
            }
        }
    }

    fun onCoordinateSelected(coordinate: Coordinate?) {
        ioCoroutineScope.launch {
            onCoordinateChanged(coordinate)
        }
    }

    private suspend fun onCoordinateChanged(coordinate: Coordinate?) {
        if (coordinate == null) {
            _placeSelectorState.update { PlaceSelectorState(false, null) }
            return
        }
        // Flag the lookup as running while keeping the last known place.
        _placeSelectorState.update { PlaceSelectorState(true, it.place) }
        // The search suspends, and its result then replaces the kept place while the flag is
        // cleared.
        val place = placeSearchHelper.search(coordinate)
        _placeSelectorState.update { PlaceSelectorState(false, place) }
    }
}
