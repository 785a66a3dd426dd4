/*
 * Drives the main map screen: a map child fragment, an origin/destination search bar with
 * suggestions and a date selector, a search results pane, a bottom sheet overlay and a Compose
 * bottom navigation menu. onViewCreated passes user input from these views to CoordinatesProvider
 * and MapCoordinatesRequest. onMapReady receives the map as a BottomSheetListener, then registers
 * the camera and marker callbacks and the observers that feed view model output back into the
 * views. Three OnBackPressedCallback objects decide what Back does, and they are switched on and
 * off as focus, search and menu state change. The menu item, origin, destination and date survive
 * recreation through the saved-state Bundle, and origin and destination are applied again only
 * after the map has loaded.
 */
package app.common.map.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.databinding.FragmentMainBinding
import app.common.mycard.ui.MyCardStatusProvider
import app.meep.R
import app.meep.customviews.dateSelector.DateSelectorRow
import app.meep.customviews.search.SearchBarWithSuggestions
import app.meep.customviews.search.bar.SearchBar
import app.meep.customviews.search.suggestions.SuggestionsList
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.isAddFavouriteID
import app.meep.domain.models.map.MeepMarker
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo
import app.meep.map.google.GoogleMapFragment
import camera.CameraAction
import camera.CameraAnimation
import composeext.setThemedContent
import config.GetFilterEnabledState
import containers.ContainerProvider
import dateselection.DateSelected
import datetimepicker.DateTimePickerFragment
import datetimepicker.DateTimePickerFragment.DateTimeType
import events.EventTracker
import events.EventType
import features.MapFeaturesViewModel
import googlemap.MapLoadedCallback
import kotlinx.coroutines.launch
import lifecycleextensions.launchSafe
import livedata.observe
import mainscreen.BottomNavContent
import mainscreen.BottomSheetOverlay
import mainscreen.BottomSheetStateObserver
import mainscreen.CameraUpdateObserver
import mainscreen.FlowCollectorAdapter
import mainscreen.LoadingStateObserver
import mainscreen.MainClickListener
import mainscreen.MapEventsTask
import mainscreen.MapFeaturesObserver
import mainscreen.MapFragmentConnector
import mainscreen.MapMarkersObserver
import mainscreen.MapRefreshTask
import mainscreen.NavigationEventObserver
import mainscreen.OriginLocationObserver
import mainscreen.OverlayActionCallback
import mainscreen.OverlayClosedCallback
import mainscreen.OverlayOpenedCallback
import mainscreen.OverlayStateListener
import mainscreen.PendingRouteTask
import mainscreen.ResourcesObserver
import mainscreen.RoutePlanObserver
import mainscreen.SearchFailureObserver
import mainscreen.SearchResultsObserver
import mainscreen.SearchStateTask
import mainscreen.SelectedLocationObserver
import mainscreen.TextListenersObserver
import map.BottomSheetListener
import map.MapFragment
import map.MapFragmentListener
import mapviewmodel.CoordinatesProvider
import mapviewmodel.CoordinatesProvider.SearchEvent
import mapviewmodel.CoordinatesProvider.Selection
import mapviewmodel.ReloadResourcesTask
import mapviewmodel.ResourcesSourceObserver
import mapviewmodel.SearchState
import menu.MenuItem
import menuanalytics.menuItemName
import menudefaults.MenuItemDefaults
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import overlay.MapOverlayController
import permissions.PermissionHandler
import recentsearches.CurrentLocationPlace
import recentsearches.RecentSearchesWriter
import screentracking.trackScreen
import searchresult.SearchResultMapper.SearchAction
import searchresults.SearchResult
import searchresults.SearchResultsAdapter
import searchtext.LoadTextListenersTask
import searchtext.SearchTextListener
import searchtext.TextListenersViewModel
import suggestions.LocationSuggestionsProvider
import suggestions.SearchSuggestionsProvider
import tracking.DoHideHeader
import tracking.MapCoordinatesRequest
import tracking.MenuTracker
import tracking.Screen
import viewextensions.hideView
import viewextensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Acts as the MapFragmentListener passed to mapFragmentConnector.connect, so the map is handed
 * over through onMapReady.
 */
class MainFragment :
    Fragment(R.layout.fragment_main),
    MapFragmentListener {

    // region Vars

    val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    /**
     * Assigned in onViewCreated only when a child tagged map_fragment exists. Later code reads it
     * without a check and casts it to GoogleMapFragment, so that child is expected before
     * onViewStateRestored or any search-bar callback runs.
     */
    lateinit var mapFragment: MapFragment

    /**
     * Null until onMapReady stores the map. While it is null, updateBottomInset applies no
     * padding.
     */
    var bottomSheetListener: BottomSheetListener? = null

    /**
     * Set to false by hideBottomSheet together with hiding the overlay.
     */
    var isBottomSheetVisible: Boolean = false

    /**
     * Extra bottom inset. When it is non-zero, updateBottomInset uses it minus the bottom
     * navigation height instead of the feature container height. Zero means no inset.
     */
    var bottomInset: Int = 0

    /**
     * Built in onViewCreated with the child fragment manager and this fragment's opened, closed
     * and action callbacks, so it cannot be used before then.
     */
    lateinit var bottomSheetOverlay: BottomSheetOverlay

    // endregion Vars

    // region MessageBus

    val coordinatesProvider: CoordinatesProvider by viewModel()

    val textListenersViewModel: TextListenersViewModel by viewModel()

    val mapFeaturesViewModel: MapFeaturesViewModel by viewModel()

    /**
     * Obtained with the viewModel delegate like the two above. onCreate collects its
     * pendingNavigation, and menuItemListener sends it tracking events.
     */
    val eventTracker: EventTracker by viewModel()

    init {
        // Called at construction, before any lifecycle callback, once per fragment instance.
        trackScreen(Screen.Main)
    }

    /**
     * Notified by the listeners below of search focus, origin and destination choices, camera
     * moves and long-pressed locations.
     */
    val mapCoordinatesRequest: MapCoordinatesRequest by inject()

    /**
     * Notified of search clears, inversions, result choices and errors.
     */
    val hideHeader: DoHideHeader by inject()

    val myCardStatusProvider: MyCardStatusProvider by inject()

    /**
     * Injected with an empty parameter list. resetSearch clears it.
     */
    val mapOverlayController: MapOverlayController by inject { parametersOf() }

    val searchSuggestionsProvider: SearchSuggestionsProvider by inject()

    val locationSuggestionsProvider: LocationSuggestionsProvider by inject()

    val recentSearchesWriter: RecentSearchesWriter by inject()

    /**
     * Links the map child to this fragment for the view lifecycle in onViewCreated.
     */
    val mapFragmentConnector: MapFragmentConnector by inject()

    /**
     * Read once in onViewCreated to decide whether the filter button shows.
     */
    val filterEnabled: GetFilterEnabledState by inject()

    /**
     * Attaches feature views to mainBottomFeatureContainer, whose height counts toward the map's
     * bottom padding.
     */
    val containerProvider: ContainerProvider by inject()

    val menuTracker: MenuTracker by inject()

    // endregion MessageBus

    var textListeners: List<SearchTextListener> = emptyList()

    // region Listeners

    val searchBarOriginFocus = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Enabled only while the search bar has focus, so Back drops the focus instead of
            // leaving the screen.
            binding.searchBarWithSuggestions.clearFocus()
        }
    }

    val searchBarMapBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Turned off at the end of resetSearch. While it is on, Back clears the whole search.
            resetSearch()
        }
    }

    val favouritesBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Enabled by menuItemListener whenever a non-default menu item is active, so Back
            // returns to the default item.
            resetMenuItem()
        }
    }

    // endregion Listeners

    val focusAnimation = CameraAnimation(17f, 150)

    // region Actions

    val onItemFocusListener: (Coordinate) -> Unit = { coordinate: Coordinate ->
        binding.searchBarWithSuggestions.clearFocus()
        coordinatesProvider.selectedLocation.postValue(coordinate)
        mapCoordinatesRequest.onLocationSelected(coordinate)
    }

    /**
     * Compose state, so composables that read it recompose when it changes. It starts at the
     * default item, so restoring the default in onViewStateRestored changes nothing because of the
     * guard in onMenuItemSelected.
     */
    val currentMenuItem: MutableState<MenuItem> = mutableStateOf(MenuItemDefaults.default)

    /**
     * Applies a new menu item. It records the item, drops search focus and reports the choice. It
     * hides the map and controls from accessibility services for any non-default item. Example:
     * choosing favourites from the default item sets NO_HIDE_DESCENDANTS, tracks Favourites once
     * and enables favouritesBack. Back then resets to the default, which restores AUTO importance
     * and disables the callback.
     */
    val menuItemListener: (MenuItem) -> Unit = { menuItem: MenuItem ->
        currentMenuItem.value = menuItem
        binding.searchBarWithSuggestions.clearFocus()
        menuTracker.onMenuSelected(menuItemName(menuItem.id))
        setImportance(menuItem == MenuItemDefaults.default)
        when (menuItem.id) {
            // Only these ids send an EventTracker event. Any other id is reported through
            // menuTracker alone.
            R.id.more -> eventTracker.track(EventType.More)
            R.id.myCard -> eventTracker.track(EventType.MyCard)
            R.id.zaldevexDirect -> eventTracker.openLink("")
            R.id.favourites -> eventTracker.trackOnce(EventType.Favourites(null))
            R.id.menu_journeys -> eventTracker.track(EventType.Journeys(false))
            R.id.centerButton -> eventTracker.track(EventType.Center)
            R.id.menu_preferences -> eventTracker.trackOnce(EventType.Preferences)
        }
        favouritesBack.isEnabled = menuItem.id != MenuItemDefaults.default.id
    }

    /**
     * Recomputes the map padding on every layout pass, because the search bar, bottom navigation
     * and feature container can change size at any time. It is registered in onStart and removed
     * in onStop.
     */
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateBottomInset()
    }

    // endregion Actions

    // region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each collector starts with launchWhenStarted. Collection suspends while the fragment is
        // below STARTED and is cancelled when the fragment is destroyed.
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenStarted {
            eventTracker.pendingNavigation.collect(PendingNavigationCollector(this@MainFragment))
        }
        lifecycleScope.launchWhenStarted {
            myCardStatusProvider.cardState.collect(MyCardStateCollector(this@MainFragment))
        }
        lifecycleScope.launchWhenStarted {
            coordinatesProvider.isSearching.collect(FlowCollectorAdapter(SearchingCollector(this@MainFragment)))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHandler receives only the hosting activity, the permissions and their results.
        PermissionHandler.handle(requireActivity(), permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The resources source is bound again on every resume. addSource rejects a source that is
        // already registered with a different observer, and a fresh ResourcesSourceObserver is
        // built each time, so the old registration is removed first. The resources are then
        // reloaded through the view model's launchSafe.
        coordinatesProvider.let { viewModel ->
            viewModel.resources.removeSource(viewModel.resourcesSource)
            viewModel.resources.addSource(viewModel.resourcesSource, ResourcesSourceObserver(viewModel))
            viewModel.launchSafe(block = ReloadResourcesTask(viewModel))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Four values are saved under the companion keys, and onViewStateRestored reads them back.
        outState.putParcelable(KEY_MENU_ITEM, currentMenuItem.value)
        outState.putSerializable(KEY_SEARCH_ORIGIN, binding.searchBarWithSuggestions.origin)
        outState.putSerializable(KEY_SEARCH_DESTINATION, binding.searchBarWithSuggestions.destination)
        outState.putParcelable(KEY_SEARCH_TIME, binding.dateSelector.dateSelected)
    }

    override fun onStart() {
        super.onStart()
        // The listener exists only between onStart and onStop, so layout passes of a stopped
        // screen do not reach the map.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.bottomNavView.bottomNavCompose as ComposeView).setThemedContent {
            BottomNavContent(this@MainFragment)
        }
        // Looked up by tag in the child fragment manager. When the child is absent, nothing is
        // connected and mapFragment stays unset.
        val foundMapFragment = childFragmentManager.findFragmentByTag("map_fragment") as? MapFragment
        if (foundMapFragment != null) {
            mapFragment = foundMapFragment
            // Connected for viewLifecycleOwner, so the link follows the view, not the fragment.
            mapFragmentConnector.connect(viewLifecycleOwner, mapFragment, this)
        }
        binding.apply {
            filterButton.isVisible = filterEnabled.enabled
            // The date selector is always shown. Only the filter button depends on configuration.
            dateSelector.isVisible = true
        }
        // Collected in the view lifecycle scope, so collection ends with the view and starts again
        // with a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            coordinatesProvider.routeUpdates.collect(RouteUpdatesCollector(this@MainFragment))
        }
        binding.apply {
            searchBarWithSuggestions.setOnFocusChangeListener(
                object : SearchBarWithSuggestions.FocusListener {

                    // Back clears focus only while the bar is focused. Gaining focus also notifies
                    // the request side.
                    override fun onFocusChanged(hasFocus: Boolean) {
                        searchBarOriginFocus.isEnabled = hasFocus
                        if (hasFocus) mapCoordinatesRequest.onSearchFocused()
                    }

                    override fun onVisibilityChanged(visible: Boolean) {
                        // Hiding the search bar disables clearing on back; only focus enables it.
                        if (!visible) searchBarOriginFocus.isEnabled = false
                        if (visible) mapCoordinatesRequest.onSearchShown()
                    }
                },
            )
        }
        // The overlay uses the fragment's lifecycleScope rather than the view's.
        bottomSheetOverlay = BottomSheetOverlay(
            binding.bottomSheetOverlay,
            childFragmentManager,
            lifecycleScope,
            OverlayOpenedCallback(this),
            OverlayClosedCallback(this),
            OverlayActionCallback(this),
        )
        bottomSheetOverlay.onStateChangedListener = OverlayStateListener(this)
        // These callbacks are tied to viewLifecycleOwner and are removed with the view. The
        // dispatcher tries the most recently added enabled callback first, so favouritesBack is
        // checked first, then searchBarOriginFocus, then searchBarMapBack.
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(viewLifecycleOwner, searchBarMapBack)
            addCallback(viewLifecycleOwner, searchBarOriginFocus)
            addCallback(viewLifecycleOwner, favouritesBack)
        }
        binding.searchBarWithSuggestions.apply {
            // Suggestions come from both providers.
            addSuggestionsProvider(searchSuggestionsProvider)
            addSuggestionsProvider(locationSuggestionsProvider)
            setRecentSearchesWriter(recentSearchesWriter)
            setOriginChangeListener(
                object : SearchBar.PlaceChangeListener {

                    // A current-location origin is reported by coordinate only, while any other
                    // place also passes its id and internal flag. The origin marker moves and the
                    // camera centers only when the map is ready. Otherwise only the request side
                    // learns of the change.
                    override fun onPlaceChanged(searchSuggestion: Place) {
                        if (searchSuggestion.id == CurrentLocationPlace.ID) {
                            mapCoordinatesRequest.onOriginCurrentLocation(searchSuggestion.coordinate)
                        } else {
                            mapCoordinatesRequest.onOriginSelected(
                                searchSuggestion.id,
                                searchSuggestion.coordinate,
                                searchSuggestion.isInternal,
                            )
                        }
                        if (mapFragment.isReady()) {
                            (mapFragment as GoogleMapFragment).searchMarkers().moveOriginMarker(searchSuggestion.coordinate)
                            coordinatesProvider.centerOn(searchSuggestion.coordinate)
                        }
                    }
                },
            )
            setDestinationChangeListener(
                object : SearchBar.PlaceChangeListener {

                    override fun onPlaceChanged(searchSuggestion: Place) {
                        // Same flow as the origin listener, except that any earlier search state
                        // is reset to Idle before the destination is reported.
                        coordinatesProvider.setSearchState(SearchState.Idle)
                        if (searchSuggestion.id == CurrentLocationPlace.ID) {
                            mapCoordinatesRequest.onDestinationCurrentLocation(searchSuggestion.coordinate)
                        } else {
                            mapCoordinatesRequest.onDestinationSelected(
                                searchSuggestion.id,
                                searchSuggestion.coordinate,
                                searchSuggestion.isInternal,
                            )
                        }
                        if (mapFragment.isReady()) {
                            (mapFragment as GoogleMapFragment).searchMarkers().moveDestinationMarker(searchSuggestion.coordinate)
                            coordinatesProvider.centerOn(searchSuggestion.coordinate)
                        }
                    }
                },
            )

            // An edit in either field notifies every listener in textListeners. The listeners are
            // told only that text changed, and with an empty list nothing happens.
            setDestinationTextChangeListener { text ->
                textListeners.forEach { it.onTextChanged() }
            }
            setOriginTextChangeListener { text ->
                textListeners.forEach { it.onTextChanged() }
            }
            setSearchListener(
                object : SearchBarWithSuggestions.SearchListener {

                    override fun onSearch(origin: Place, destination: Place, dateSelected: DateSelected) {
                        // A search started from the bar goes straight to the provider with the
                        // bar's own date.
                        coordinatesProvider.search(origin, destination, dateSelected)
                    }
                },
            )

            setItemListener(
                object : SearchBarWithSuggestions.ItemListener {

                    override fun onItemSelected(place: Place) {
                        with(coordinatesProvider) {
                            // Three cases are checked in order. An add-favourite id posts
                            // AddFavourite. Otherwise a place with coordinates moves the camera
                            // there. A place with an empty coordinate clears the current
                            // selection.
                            when {
                                place.id.isAddFavouriteID() -> {
                                    searchEvents.postValue(SearchEvent.AddFavourite)
                                }

                                place.coordinate.isNotEmpty() -> {
                                    cameraUpdate.postValue(CameraAction.MoveTo(place.coordinate))
                                }

                                else -> {
                                    clearSelection()
                                }
                            }
                        }
                    }
                },
            )
            setOnClearButtonClickListener {
                hideHeader.onSearchCleared()
                coordinatesProvider.run {
                    // Cancels and forgets any running search job before resetting, so a search
                    // started earlier does not keep running after the fields are cleared.
                    searchJob?.cancel()
                    searchJob = null
                }
                resetSearch()
                coordinatesProvider.setSearchState(SearchState.Idle)
            }
            setOnInvertButtonClickListener {
                // Swapping origin and destination makes any shown search stale, so the state
                // returns to Idle.
                coordinatesProvider.setSearchState(SearchState.Idle)
                hideHeader.onSearchInverted()
            }
        }

        binding.searchResults.setOnItemClickListener(
            object : SearchResultsAdapter.SearchResultClickListener {

                override fun onItemClick(searchResult: SearchResult) {
                    hideHeader.onSearchResultSelected(searchResult.name, searchResult.type)
                    binding.searchBarWithSuggestions.clearFocus()
                    coordinatesProvider.run {
                        // The mapper turns a result into an Item event carrying an id and
                        // position, or an Other event carrying the query. The when covers both
                        // SearchAction cases.
                        searchEvents.postValue(
                            when (val action = searchResultMapper.map(searchResult)) {
                                is SearchAction.Item -> SearchEvent.Item(action.itemId, action.position)

                                is SearchAction.Other -> SearchEvent.Other(action.query)
                            },
                        )
                    }
                }
            },
        )

        // One MainClickListener class serves five controls, told apart by the integer passed with
        // the fragment.
        binding.dateSelector.setOnClickListener(MainClickListener(this, 0))
        binding.searchBarWithSuggestions.setOnDateSelectorClickListener(MainClickListener(this, 1))
        binding.apply {
            mapLayersButton.setOnClickListener(MainClickListener(this@MainFragment, 2))
            filterButton.setOnClickListener(MainClickListener(this@MainFragment, 3))
            locationButton.setOnClickListener(MainClickListener(this@MainFragment, 4))
        }
        // The error pane's button retries through onSearchClick, which searches again only when
        // both fields are set.
        binding.searchResultsError.setOnButtonClickListener { onSearchClick() }
        binding.apply {
            // Existing children are removed so attachTo always starts from an empty container.
            mainBottomFeatureContainer.removeAllViews()
            containerProvider.attachTo(mainBottomFeatureContainer, lifecycleScope)
        }
        // The listeners load in the view model's own scope, so loading can outlive this view. The
        // result is observed through TextListenersObserver, which onMapReady registers.
        textListenersViewModel.let { viewModel ->
            viewModel.viewModelScope.launch(block = LoadTextListenersTask(viewModel))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so mapFragment and all listeners already exist. The menu item
        // falls back to the default when none was saved.
        onMenuItemSelected(savedInstanceState?.getParcelable<MenuItem>(KEY_MENU_ITEM) ?: MenuItemDefaults.default)
        savedInstanceState?.getParcelable<DateSelected>(KEY_SEARCH_TIME)?.let {
            // Only a fixed departure or arrival date is pushed into both selectors. A saved Now
            // date is skipped.
            if (!it.isNow) {
                binding.searchBarWithSuggestions.setDateSelected(it)
                binding.dateSelector.setDateSelected(it)
            }
        }
        // Origin and destination are each deferred through mapLoader().whenLoaded with their own
        // callback, so they are applied only once the map has loaded.
        val origin = savedInstanceState?.getSerializable(KEY_SEARCH_ORIGIN) as? Place

        if (origin != null) {
            val googleMapFragment = mapFragment as GoogleMapFragment
            googleMapFragment.mapLoader().whenLoaded(
                MapLoadedCallback(googleMapFragment) {
                    (binding.searchBarWithSuggestions.binding.searchBar as SearchBar).setOrigin(origin)
                },
            )
        }
        val destination = savedInstanceState?.getSerializable(KEY_SEARCH_DESTINATION) as? Place

        if (destination != null) {
            val googleMapFragment = mapFragment as GoogleMapFragment
            googleMapFragment.mapLoader().whenLoaded(
                MapLoadedCallback(googleMapFragment) {
                    binding.searchBarWithSuggestions.destinationSet(destination)
                },
            )
        }
    }

    // endregion LifeCycle

    // region Interface methods

    private fun setImportance(important: Boolean) {
        // AUTO for the default menu item. Otherwise NO_HIDE_DESCENDANTS hides the map, controls,
        // overlay, feature container and feature button, with all their children, from
        // accessibility services.
        val importance =
            when (important) {
                true -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                false -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        binding.apply {
            mapContainer.importantForAccessibility = importance
            controlsContainer.importantForAccessibility = importance
            bottomSheetOverlay.root.importantForAccessibility = importance
            mainBottomFeatureContainer.importantForAccessibility = importance
            featureButton.importantForAccessibility = importance
        }
    }

    /**
     * The map arrives typed as BottomSheetListener, but it is cast to GoogleMapFragment and
     * MapFragment below, so it must be that concrete class.
     */
    override fun onMapReady(map: BottomSheetListener) {
        bottomSheetListener = map
        // Padding can be applied only now that bottomSheetListener is set.
        updateBottomInset()
        val googleMapFragment = map as GoogleMapFragment
        // After each camera stop, the request side gets the camera position and zoom. The
        // provider's mapBounds store the corners and zoom, and resources are loaded for that box.
        googleMapFragment.onCameraIdleListener = { lowerLeft: Coordinate, upperRight: Coordinate, zoom: Float ->
            mapCoordinatesRequest.onCameraMoved(map.cameraPosition(), zoom)
            coordinatesProvider.run {
                mapBounds.southWest = lowerLeft
                mapBounds.northEast = upperRight
                mapBounds.zoom = zoom
                loadResources(lowerLeft, upperRight, zoom)
            }
        }
        // Touching or tapping the map drops search focus. A long press runs onItemFocusListener
        // with the pressed coordinate.
        googleMapFragment.setOnMapTouchListener { binding.searchBarWithSuggestions.clearFocus() }
        googleMapFragment.setOnMapClickListener { binding.searchBarWithSuggestions.clearFocus() }
        googleMapFragment.setOnMapLongClickListener(onItemFocusListener)
        (map as MapFragment).onMarkerClickListener = { marker: MeepMarker ->
            coordinatesProvider.run {
                // Zoom is read before the camera move is posted, so the selection keeps the zoom
                // from the moment of the tap. Only item markers that resolve to an item resource
                // become the selection. Other markers only move the camera.
                val zoom = map.zoomLevel()
                cameraUpdate.postValue(CameraAction.MoveTo(marker.position))
                if (marker is MeepMarker.Item) {
                    val resource = findResource(marker.id)
                    if (resource != null && resource is MeepResource.Item) {
                        selectedMarker.postValue(marker)
                        val selectedItem = findResource(marker.id)
                        if (selectedItem is MeepResource.Item) {
                            selection = Selection(marker, selectedItem, zoom)
                            (selectedResource as MutableLiveData<MeepResource>).postValue(selectedItem)
                        }
                    }
                }
            }
        }
        // The observers below use this fragment's lifecycle and are registered only once the map
        // exists, so their callbacks run with the map in place.
        lifecycle.addObserver(coordinatesProvider.lifecycleObserver)
        observe(eventTracker.navigationEvents, NavigationEventObserver(this))
        observe(coordinatesProvider.mapMarkers, MapMarkersObserver(this))
        observe(coordinatesProvider.resources, ResourcesObserver(this))
        lifecycleScope.launch(block = MapEventsTask(this))
        lifecycleScope.launch(block = SearchStateTask(this))
        observe(coordinatesProvider.routePlan, RoutePlanObserver(this))
        observe(coordinatesProvider.searchResults, SearchResultsObserver(this))
        observe(coordinatesProvider.selectedLocation, SelectedLocationObserver(this))
        observe(coordinatesProvider.searchFailure, SearchFailureObserver(this))
        observe(coordinatesProvider.originLocation, OriginLocationObserver(this))
        observe(coordinatesProvider.cameraUpdate, CameraUpdateObserver(this))
        observe(coordinatesProvider.bottomSheetState, BottomSheetStateObserver(this))
        observe(coordinatesProvider.loadingState, LoadingStateObserver(this))
        observe(coordinatesProvider.messages, MessagesObserver(this))
        observe(textListenersViewModel.textListeners, TextListenersObserver(this))
        observe(mapFeaturesViewModel.features, MapFeaturesObserver(this))
        // Pending route handling waits until the fragment is STARTED.
        lifecycleScope.launchWhenStarted(PendingRouteTask(this))
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        // A re-selection of the current item is ignored, so tracking and accessibility changes
        // happen only when the item actually changes.
        if (menuItem != currentMenuItem.value) {
            menuItemListener.invoke(menuItem)
        }
    }

    fun resetMenuItem() {
        onMenuItemSelected(MenuItemDefaults.default)
    }

    // endregion Interface methods

    fun launchMapRefresh() {
        // Each call launches a new MapRefreshTask in the fragment's lifecycle scope.
        lifecycleScope.launch(block = MapRefreshTask(this))
    }

    fun hideBottomSheet() {
        bottomSheetOverlay.hide()
        isBottomSheetVisible = false
    }

    /**
     * True when any of the three result panes (list, not-found or error) is visible in the given
     * binding.
     */
    fun isSearchResultVisible(mainBinding: FragmentMainBinding): Boolean =
        mainBinding.searchResults.isVisible ||
            mainBinding.searchResultsNotFound.isVisible ||
            mainBinding.searchResultsError.isVisible

    // Replaces the menu content, or removes it when no fragment is given
    fun showMenuFragment(fragment: Fragment?) {
        // Skipped once state is saved, because committing after that throws IllegalStateException.
        // In that case the change is dropped, not deferred. With a null fragment, whatever
        // occupies menuHost is removed, and nothing happens if menuHost is empty.
        if (!childFragmentManager.isStateSaved) {
            if (fragment == null) {
                val currentFragment = childFragmentManager.findFragmentById(R.id.menuHost)
                if (currentFragment != null) {
                    childFragmentManager.beginTransaction().remove(currentFragment).commit()
                }
            } else {
                childFragmentManager.beginTransaction().replace(R.id.menuHost, fragment, null).commit()
            }
        }
    }

    fun showSearchError(messageRes: Int) {
        // Reports the error first, then shows the error pane with the given string resource.
        hideHeader.onSearchError()
        binding.searchResultsError.apply {
            showView()
            setMessage(messageRes)
        }
    }

    fun showRouteStopTimes(route: Route, stopId: String, stopTimeInfo: StopTimeInfo) {
        // Returns to the default menu and hides the search location marker before the overlay
        // shows the stop times.
        resetMenuItem()
        (mapFragment as GoogleMapFragment).searchLocationMarker().setVisible(false)
        bottomSheetOverlay.show(BottomSheetOverlay.State.Transit.StopTimes(route, stopId, stopTimeInfo))
    }

    fun resetSearch() {
        // Sets both date selectors back to Now and clears the overlay, panes, bar, suggestions and
        // results. It then returns the search state to Idle and disables searchBarMapBack, so Back
        // is no longer handled by the search.
        binding.dateSelector.setDateSelected(DateSelected.Now())
        binding.featureButton.collapse()
        mapOverlayController.clear()
        binding.searchResultsNotFound.hideView()
        binding.searchResultsError.hideView()
        binding.searchBarWithSuggestions.binding.apply {
            (searchBar as SearchBar).reset()
            (suggestionsList as SuggestionsList).clear()
            horizontalSeparatorDateSelector.hideView()
            (dateSelectorRow as DateSelectorRow).hideView()
            (dateSelectorRow as DateSelectorRow).setDateSelected(DateSelected.Now())
        }
        binding.searchResults.visibility = View.GONE
        coordinatesProvider.setSearchState(SearchState.Idle)
        hideRightBar()
        searchBarMapBack.isEnabled = false
    }

    // Pads the map so that its content stays between the search bar and the bottom views
    fun updateBottomInset() {
        // Example: with bottomInset 300 and a visible navigation bar 120 high, the bottom padding
        // is 180. With bottomInset 0 and a visible feature container 90 high, it is 90. The top
        // padding is the search bar's bottom edge, or 0 when the bar is hidden.
        val bottomNavBarHeight = if ((binding.bottomNavView.bottomNavCompose as ComposeView).isVisible) (binding.bottomNavView.bottomNavCompose as ComposeView).height else 0
        val filterBottomHeight = if (binding.mainBottomFeatureContainer.isVisible) binding.mainBottomFeatureContainer.height else 0
        val bottom = if (bottomInset != 0) bottomInset - bottomNavBarHeight else filterBottomHeight
        val topPadding = if (binding.searchBarWithSuggestions.isVisible) binding.searchBarWithSuggestions.bottom else 0
        bottomSheetListener?.setPadding(0, topPadding, 0, bottom)
    }

    fun openDatePicker() {
        // Does nothing when the fragment has no fragment manager.
        val manager = fragmentManager ?: return
        val dateSelected = binding.dateSelector.dateSelected
        val isArrivalTime = dateSelected is DateSelected.Arrival
        val dateTimeType = if (isArrivalTime) DateTimeType.ARRIVAL else DateTimeType.DEPARTURE
        // Only fixed departure or arrival selections seed the picker. Now passes a null date with
        // the DEPARTURE type.
        val date = when {
            isArrivalTime -> dateSelected.date
            dateSelected is DateSelected.Departure -> dateSelected.date
            else -> null
        }
        val dateTimePickerFragment = DateTimePickerFragment()
        dateTimePickerFragment.arguments = bundleOf(KEY_DATE to date, KEY_DATE_TIME_TYPE to dateTimeType)
        // A null date from the picker means Now. Otherwise the returned type chooses Departure or
        // Arrival. Both selectors get the same value so they stay in step.
        dateTimePickerFragment.onDateTimeSelected = { newDate, newDateTimeType ->
            val selectedDate = when {
                newDate != null -> {
                    when (newDateTimeType) {
                        DateTimeType.DEPARTURE -> DateSelected.Departure(newDate)

                        DateTimeType.ARRIVAL -> DateSelected.Arrival(newDate)
                    }
                }

                else -> {
                    DateSelected.Now()
                }
            }
            binding.dateSelector.setDateSelected(selectedDate)
            binding.searchBarWithSuggestions.setDateSelected(selectedDate)
        }
        dateTimePickerFragment.show(manager, "dateTimePicker")
    }

    fun onSearchClick() {
        val originName = binding.searchBarWithSuggestions.origin

        // Searches only when origin and destination both differ from Place.EMPTY. Otherwise
        // nothing happens.
        if (originName != Place.EMPTY) {
            val destinationName = binding.searchBarWithSuggestions.destination

            if (destinationName != Place.EMPTY) {
                coordinatesProvider.search(
                    binding.searchBarWithSuggestions.origin,
                    binding.searchBarWithSuggestions.destination,
                    binding.searchBarWithSuggestions.dateSelected,
                )
            }
        }
    }

    fun hideRightBar() {
        binding.searchResults.clear()
    }

    companion object {

        /**
         * Bundle keys for the state saved across recreation.
         */
        private const val KEY_MENU_ITEM = "menuItem"

        private const val KEY_SEARCH_ORIGIN = "searchOrigin"

        private const val KEY_SEARCH_DESTINATION = "searchDestination"

        private const val KEY_SEARCH_TIME = "searchTime"

        /**
         * Argument keys for the date picker's bundle.
         */
        private const val KEY_DATE = "date"

        private const val KEY_DATE_TIME_TYPE = "dateTimeType"
    }
}
