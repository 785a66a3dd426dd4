/*
 * Builds the home route search screen: a view model seeded with origin, destination and flight
 * supplies the form and result states, which render under a scaffold. Two local states drive the
 * overlays stacked above it: a saveable SearchState opens the place search for one end, and a
 * FilterState opens the filter sheet. Back press first clears an open place search, then leaves
 * the screen. The place fields section turns places into display text and routes each field,
 * result and location callback to handlers that track events or update the view model.
 */
package app.search.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.datetimepicker.DepartureDateTimePicker
import app.meep.domain.models.Place
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.isCurrentLocation
import app.search.flow.AirportSearchResultHandler
import app.search.flow.ItineraryOriginHandler
import app.search.flow.NavigateToRoutesAction
import app.search.flow.SearchInformationVtcHandler
import app.search.flow.SearchInformationSubmitHandler
import app.search.flow.NavigateToShuttleAction
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme
import app.meep.format.rememberTracker
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.datetimepicker.DepartureType
import app.datetimepicker2.DateTimePickerArrivalLimits
import app.datetimepicker2.DateTimePickerDepartureLimits
import app.meep.domain.models.search.SearchResult
import app.meep.search.SearchScreen
import kotlinx.coroutines.launch
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import modifiers.screenPadding
import app.dialog4.bindCommands
import scaffold.ScreenScaffold
import ui.AppCard
import java.time.OffsetDateTime
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun HomeSearchScreen(
    enabled: Boolean,
    snackbarsHostState: SnackbarsHostState,
    origin: Coordinate?,
    destination: Coordinate?,
    flight: Flight?,
    shouldRefresh: Boolean,
    backNavigation: () -> Unit,
    airportResult: AirportSearchResultHandler,
    itineraryOrigin: ItineraryOriginHandler,
    submitInfo: SearchInformationSubmitHandler,
    navigateToRoutes: NavigateToRoutesAction,
    secondaryNavigation: NavigateToShuttleAction,
    infoAlt: SearchInformationVtcHandler
) {
    // The parameters are applied only when the view model instance is created, so later changes to
    // origin, destination or flight do not re-seed an existing instance.
    val viewModel = koinViewModel<RouteSearchViewModel> { parametersOf(origin, destination, flight) }
    val tracker = rememberTracker()

    val context = LocalContext.current
    // Kept as a State rather than delegated because the handlers built in HomeSearchScreenContent
    // hold it and read state.value when they fire, so they see the latest form instead of a
    // snapshot from composition.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val placesState by viewModel.resultState.collectAsStateWithLifecycle()

    // Saved with HomeSearchScreenStateSaver, so an open place search can be restored after
    // configuration change or recreation, as far as that saver can rebuild the SearchState.
    val resultState = rememberSaveable(stateSaver = HomeSearchScreenStateSaver) {
        mutableStateOf<SearchState>(SearchState.Idle)
    }

    // Plain remember rather than rememberSaveable, so unlike the search state the filter sheet
    // resets to NoFilters when the activity is recreated.
    val modalState = remember { mutableStateOf<FilterState>(FilterState.NoFilters) }

    // Restarts whenever shouldRefresh changes, cancelling the previous run; the lambda runs in the
    // effect's scope, so its work stops when the key changes or the screen leaves composition.
    LaunchedEffect(shouldRefresh) {
        RefreshAfterDelaySuspendLambda(shouldRefresh, viewModel)(this)
    }

    // Runs on first composition and again for each different flight value, including a change to
    // null.
    LaunchedEffect(flight) {
        FlightNotificationSuspendLambda(flight, viewModel, tracker, snackbarsHostState, context)(this)
    }

    // Back first returns to the main search state before leaving the screen
    BackHandler {
        // Example: with an origin search open, the first back press sets Idle and fades the
        // overlay out; a second press, now at Idle, calls backNavigation.
        if (resultState.value != SearchState.Idle) {
            resultState.value = SearchState.Idle
        } else {
            backNavigation()
        }
    }

    // Remembered without keys, so the dispatcher keeps the handler objects passed on the first
    // composition for as long as the screen stays composed.
    bindCommands(viewModel, remember { SearchActionDispatcher(airportResult, itineraryOrigin, secondaryNavigation, navigateToRoutes, submitInfo, infoAlt) })

    // Box draws its children in order: the scaffold at the bottom, the place search above it, and
    // the filter sheet on top of both.
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenScaffold(
            title = stringResource(2131953506),
            onBack = backNavigation,
            snackbarsHostState = snackbarsHostState,
        ) { padding ->
            Box(Modifier.padding(padding)) {
                HomeSearchScreenContent(viewModel, enabled, state, placesState, tracker, resultState, modalState)
            }
        }

        // Fades between search states; the Idle target draws nothing, so returning to Idle fades
        // the place search away and uncovers the form.
        AnimatedContent(
            targetState = resultState.value,
            transitionSpec = AppTheme.LocalAppAnimations.current.fadeTransition,
            label = "HomeSearchScreenState"
        ) { target ->
            HomeSearchScreenStateContent(target, resultState, viewModel)
        }

        // The sheet content receives the AnimatedContent scope together with each FilterState
        // target, so NoFilters and FiltersSelected fade into one another.
        AnimatedContent(
            targetState = modalState.value,
            transitionSpec = AppTheme.LocalAppAnimations.current.fadeTransition,
            label = "HomeSearchModalState"
        ) { target ->
            AnimatedSheetContent(viewModel, modalState)(this, target)
        }
    }
}

/**
 * Lays out origin and destination buttons stacked beside an icon button, then a row with the
 * departure picker and, only when enabled is true, a search button.
 */
@Composable
internal fun SearchFormContent(
    enabled: Boolean,
    origin: String?,
    destination: String?,
    dateTime: OffsetDateTime?,
    onOriginChanged: (String?) -> Unit,
    onDestinationChanged: (String?) -> Unit,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateChanged: (OffsetDateTime) -> Unit,
    onDateClick: () -> Unit
) {

    val colors = AppTheme.LocalAppColors.current.materialColors
    val spacing = AppTheme.LocalSpacing.current

    Column(
        modifier = Modifier.background(colors.surface).padding(spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.small)
            ) {
                // Clicking reports the field's current text back through onOriginChanged, which is
                // null while no origin is set; the destination button below works the same way.
                SearchActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = origin,
                    subtitle = stringResource(app.meep.R.string.retry),
                    onClick = { onOriginChanged(origin) }
                )
                SearchActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = destination,
                    subtitle = stringResource(app.meep.R.string.retry_later),
                    onClick = { onDestinationChanged(destination) }
                )
            }
            IconButton(onClick = onOriginClick) {
                Icon(painter = AppTheme.icons.transfer.painter(), contentDescription = null)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null dateTime shows the current time, read again on every recomposition; only
            // DEPARTURE is offered, and each picked value is converted to OffsetDateTime before
            // being passed up.
            DepartureDateTimePicker(
                departureDateTime = dateTime ?: OffsetDateTime.now(),
                time = dateTime ?: OffsetDateTime.now(),
                departureLimits = DateTimePickerDepartureLimits(),
                arrivalLimits = DateTimePickerArrivalLimits(),
                list = listOf(DepartureType.DEPARTURE),
                isEnabled = true,
                onDismiss = onDestinationClick,
                onSelectedDateTime = { state -> onDateChanged(state.toOffsetDateTime()) }
            )

            // PlaceFieldsSection passes its showDetails flag here, so that flag, not its own
            // enabled parameter, decides whether the search button appears.
            if (enabled) {
                labeledButton(
                    size = ButtonSize.SMALL,
                    text = stringResource(app.meep.R.string.search),
                    leadingIcon = AppTheme.LocalAppIcons.current.search,
                    onClick = onDateClick
                )
            }
        }
    }
}

/**
 * Outlined card with a 1 dp divider-coloured border; a null title is passed on unchanged, and the
 * text layout is left to AppCardTextContent.
 */
@Composable
fun SearchActionButton(
    modifier: Modifier,
    title: String?,
    subtitle: String,
    onClick: () -> Unit
) {
    AppCard(
        modifier = modifier,
        onClick = onClick,
        border = BorderStroke(1.dp, AppTheme.LocalAppColors.current.divider),
    ) {
        AppCardTextContent(title, subtitle)(this)
    }
}

/**
 * enabled here feeds dynamicLocationSupported of the results, while showDetails feeds the form's
 * enabled; the form sits on top and the results take the rest of the height.
 */
@Composable
fun PlaceFieldsSection(
    state: HomeSearchState,
    resultState: SearchResultState,
    enabled: Boolean,
    isLocationActive: Boolean,
    showDetails: Boolean,
    onOriginChanged: (String?) -> Unit,
    onDestinationChanged: (String?) -> Unit,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateChanged: (OffsetDateTime) -> Unit,
    onDateClick: () -> Unit,
    onResultClick: (SearchResult) -> Unit,
    onRetry: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onActivateLocationClick: () -> Unit,
    onUserLocationNotAvailable: () -> Unit,
    onEmpty: () -> Unit,
    onError: () -> Unit,
    onShown: () -> Unit
) {
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize().screenPadding()) {
        // An end that is the device's current location shows the localized current-location title,
        // any other place shows its address, and an unset end gives null so the button has no
        // title.
        val originText = state.origin?.let { place ->
            if (place.isCurrentLocation()) {
                stringResource(app.meep.R.string.places_current_location_title)
            } else {
                place.address
            }
        }

        val destinationText = state.destination?.let { place ->
            if (place.isCurrentLocation()) {
                stringResource(app.meep.R.string.places_current_location_title)
            } else {
                place.address
            }
        }

        SearchFormContent(
            enabled = showDetails,
            origin = originText,
            destination = destinationText,
            dateTime = state.dateTime,
            onOriginChanged = onOriginChanged,
            onDestinationChanged = onDestinationChanged,
            onOriginClick = onOriginClick,
            onDestinationClick = onDestinationClick,
            onDateChanged = onDateChanged,
            onDateClick = onDateClick,
        )

        // weight(1f) gives the results whatever height the form leaves inside the padded column.
        SearchResultsContent(
            modifier = Modifier.weight(1f),
            context = context,
            state = state,
            searchResultState = resultState,
            dynamicLocationSupported = enabled,
            dynamicLocationActive = isLocationActive,
            onSearchResultClick = onResultClick,
            onRetrySearch = onRetry,
            onLocationPermissionGranted = onLocationPermissionGranted,
            onActivateLocationClick = onActivateLocationClick,
            onUserLocationNotAvailable = onUserLocationNotAvailable,
            onEmptySearchResults = onEmpty,
            onErrorSearchResults = onError,
            onShownSearchResults = onShown
        )
    }
}

/**
 * The route search itself: the origin, destination and departure fields over the itinerary options, each field opening the
 * place search and each option its itinerary.
 */
@Composable
private fun HomeSearchScreenContent(
    viewModel: RouteSearchViewModel,
    enabled: Boolean,
    state: State<HomeSearchState>,
    resultState: SearchResultState,
    tracker: Tracker,
    searchState: MutableState<SearchState>,
    modalState: MutableState<FilterState>,
) {
    // Handlers are rebuilt on each recomposition; those given the State read it when invoked.
    // Result clicks and a granted location permission launch their work in
    // viewModel.ioCoroutineScope rather than a composition scope, so that work follows the view
    // model's scope.
    PlaceFieldsSection(
        state = state.value,
        resultState = resultState,
        enabled = enabled,
        isLocationActive = viewModel.locationPermission.isReady(),
        showDetails = true,
        onOriginChanged = OriginTextChangeHandler(tracker, state, searchState),
        onDestinationChanged = DestinationTextChangeHandler(tracker, state, searchState),
        onOriginClick = ResetSearchStateAction(viewModel, tracker),
        onDestinationClick = ShowDefaultSearchAction(tracker),
        onDateChanged = DateTimeChangeHandler(viewModel, tracker, state),
        onDateClick = { modalState.value = FilterState.FiltersSelected },
        onResultClick = { result -> viewModel.ioCoroutineScope.launch { ProcessSearchResult(viewModel, result)() } },
        onRetry = viewModel::requestRoute,
        onLocationPermissionGranted = { viewModel.ioCoroutineScope.launch { FillEmptyEndpointAction(viewModel)(this) } },
        onActivateLocationClick = ShowPreferredSearchAction(tracker),
        onUserLocationNotAvailable = ShowFilterSearchAction(tracker),
        onEmpty = ShowRoutesSearchAction(tracker),
        onError = ShowStopsSearchAction(tracker),
        onShown = ShowTimesSearchAction(tracker),
    )
}

/**
 * The place search over the route search while an origin or destination is being picked; the picked place takes that end.
 */
@Composable
private fun HomeSearchScreenStateContent(
    target: SearchState,
    searchState: MutableState<SearchState>,
    viewModel: RouteSearchViewModel,
) {
    // Idle draws nothing, which lets the fade-out finish with the route search fully visible.
    if (target is SearchState.Idle) return
    // An origin pick updates the view model state directly, while any non-origin target resolves
    // the destination on the io scope; either way the overlay returns to Idle at once, without
    // waiting for that work.
    val onPlace: (Place) -> Unit = { place ->
        if (target is SearchState.OriginSearch) viewModel.updateState(SetOriginClearingDestinationLambda(place))
        else viewModel.ioCoroutineScope.launch { ResolveDestinationZoneAction(viewModel, place)(this) }
        searchState.value = SearchState.Idle
    }
    // The search opens with the target's text as its query; navigating up only closes the overlay,
    // and a bus stop pick drops its first argument and is handled like any other place.
    SearchScreen(
        initialQuery = target.text,
        isBackEnabled = true,
        navigateUp = { searchState.value = SearchState.Idle },
        onBusStopSelected = { _, place -> onPlace(place) },
        onPlaceSelected = onPlace,
    )
}
