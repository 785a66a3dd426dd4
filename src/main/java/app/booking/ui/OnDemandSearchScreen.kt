/*
 * Runs an on-demand trip search and booking as a series of steps held by ReserveViewModel.
 * SearchResultScreen collects the view model's state and draws the composable for the current
 * SearchRoute step. Each step only reports taps back through lambdas that end in view-model calls.
 * A second flow, the view model's commands, is collected once and becomes either one of the
 * caller's navigation callbacks or a local SearchState that picks the dialog drawn over the step.
 * Tracking events are sent before the matching view-model call, and closing a dialog never changes
 * the step.
 */
package app.booking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.UserProfileStore
import app.dialog3.AlertDialog
import app.fragment.FragmentManagerHolder
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.common.state.Error
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.itinerary.isOnDemand
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.search.SearchInformation
import app.meep.format.rememberTracker
import app.theme.AppTheme
import app.tracking.events.OdMainEvent
import app.tracking.events.VtcCompanyConfirm
import app.tracking.events.VtcCompanySelection
import app.tracking.events.VtcSearchConfirmEvent
import app.tracking.events.VtcVehicleConfirm
import app.ui.CaptionText
import app.ui.PrimaryText
import app.ui.TitleText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import timeformat.formatTime
import trip.api.TripPlanRepository

/**
 * The on-demand search and booking screen (ScreenRoute.tjOnDemand), written from its caller, app.search.flow.SearchRoute,
 * over the built ReserveViewModel's SearchRoute steps and MapEvent commands: the trip's origin and destination (the
 * route search's, or picked from the zone's places), the on-demand operators the trip planner answers, the picked
 * operator's vehicles, and the booking of one (paid through the back end's billing). A booked trip opens its status
 * ([zoneLegMapAction] with its leg reserve's token); a trip scheduled without one leads home ([homeAction]); a booking
 * refused for a signed-out user leaves through [searchAgainAction]; [upAction] leaves from the first step.
 */
object OnDemandContent {

    /**
     * Builds the whole flow from injected dependencies; the caller supplies only the optional
     * starting trip and the exits. The route step and the dialog state are read separately, so a
     * step change recomposes the body while a dialog on top leaves the step untouched.
     */
    @Composable
    fun SearchResultScreen(
        searchInformation: SearchInformation?,
        host: CoroutineScope,
        fragment: FragmentManagerHolder,
        upAction: () -> Unit,
        zoneLegMapAction: (CompanyZoneLegReserveToken) -> Unit,
        homeAction: () -> Unit,
        searchAgainAction: () -> Unit,
    ) {
        val viewModel: ReserveViewModel = koinViewModel()
        val planner: TripPlanRepository = koinInject()
        val profile: UserProfileStore = koinInject()
        val tracker = rememberTracker(OdMainEvent)
        val scope = rememberCoroutineScope()
        val route by viewModel.state.collectAsStateWithLifecycle()
        // Held with remember only, so it starts again as Default when the screen is recreated,
        // even if the view model keeps its step.
        var screenState by remember { mutableStateOf<SearchState>(SearchState.Default) }
        // The messages are resolved here during composition because stringResource cannot be
        // called from inside the command-collecting coroutine below.
        val searchError = stringResource(R.string.search_results_error)
        val searchEmpty = stringResource(R.string.search_results_not_found)
        val bookingError = stringResource(R.string.booking_error_generic)
        // Used by the first step's search button; the search runs on this composition's scope, so
        // leaving the screen cancels it.
        val search: () -> Unit = {
            tracker.trackEvent(VtcSearchConfirmEvent)
            scope.launch { viewModel.searchOnDemand(planner) }
        }

        // The route search's trip is searched at once; without one the user picks the places.
        LaunchedEffect(Unit) {
            // A view model that outlives this composition may already be past its first step, and
            // the Init check keeps it from being reset and searched again. Without a starting trip
            // nothing runs, and the place fields are shown.
            if (searchInformation != null && viewModel.currentState is SearchRoute.Init) {
                viewModel.emitState(SearchRoute.Init(searchInformation.origin, searchInformation.destination, searchInformation.departure))
                viewModel.searchOnDemand(planner)
            }
        }
        // Keyed on the view model, so the collection lasts while this screen stays composed;
        // events not listed fall to the else branch and are dropped.
        LaunchedEffect(viewModel) {
            viewModel.command.collect { event ->
                when (event) {
                    is MapEvent.BookingConfirmed -> zoneLegMapAction(event.companyZoneLegReserveToken)
                    is MapEvent.TripScheduled -> screenState = SearchState.TripScheduled
                    is MapEvent.ShowMaskInfo -> screenState = SearchState.MaskInfo(event.reserve)
                    is MapEvent.ErrorSearchEmpty -> screenState = SearchState.Error(searchEmpty)
                    is MapEvent.ErrorSearch -> screenState = SearchState.Error(searchError)
                    is MapEvent.ErrorBooking -> {
                        // The booking can be tried again: the picked vehicle stays, no longer loading.
                        (viewModel.currentState as? SearchRoute.SelectVehicle)?.selectedVehicle?.let { viewModel.updateState(FareStateUpdateLambda(it)) }
                        // Only a domain error whose exception is UserNotLoggedException leaves the
                        // screen. Every other failure, API errors included, shows a dialog with
                        // the back end's message, or the generic booking text when description
                        // returns null. Example: a domain error whose message is " " gives null,
                        // so the generic text.
                        if ((event.error as? Error.Domain)?.exception is CreateReserveUseCaseException.UserNotLoggedException) {
                            searchAgainAction()
                        } else {
                            screenState = SearchState.Error(event.error.description() ?: bookingError)
                        }
                    }
                    else -> Unit
                }
            }
        }
        // System back and the on-screen back button both go through popState with the same
        // upAction, so they behave alike at every step.
        BackHandler { viewModel.popState(upAction) }

        Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.materialColors.surface).padding(AppTheme.spacing.m)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { viewModel.popState(upAction) }) { Text(stringResource(R.string.back)) }
                TitleText(text = stringResource(R.string.on_demand_service))
            }
            // The delegated route is copied into a local so that each branch gets a smart cast to
            // its step type.
            when (val current = route) {
                is SearchRoute.Init -> PickPlaces(viewModel, current, profile, search)
                is SearchRoute.Searching -> Searching(current)
                is SearchRoute.SelectOperator -> SelectOperator(current, onSelect = { itinerary ->
                    itinerary.onDemandZoneId?.let { tracker.trackEvent(VtcCompanySelection(it)) }
                    viewModel.selectOperator(itinerary)
                }) {
                    // The trailing lambda is the confirm button. A company selection is tracked
                    // above only when the option's first on-demand leg is a company zone leg.
                    tracker.trackEvent(VtcCompanyConfirm)
                    viewModel.confirmOperator()
                }
                is SearchRoute.SelectVehicle -> SelectVehicle(current, OnFareSelectedAction(tracker, viewModel)) {
                    // Nothing is returned here; the screen reacts to the booking only through the
                    // view model's state and commands.
                    tracker.trackEvent(VtcVehicleConfirm.instance)
                    viewModel.bookSelectedVehicle()
                }
            }
        }

        // Drawn after the column, so any dialog sits over the current step; Default draws nothing.
        // TripScheduled's button calls homeAction without clearing the state, while the error
        // dialog clears it from its button or on dismiss.
        when (val state = screenState) {
            is SearchState.MaskInfo -> ErrorDialog(OnReserveClickLambda(viewModel, state))
            is SearchState.TripScheduled -> AlertDialog(
                title = stringResource(R.string.reserve_state_scheduled),
                message = null,
                buttonText = stringResource(R.string.ok),
                onDismiss = { screenState = SearchState.Default },
                onButtonClick = homeAction,
            )
            is SearchState.Error -> AlertDialog(
                title = stringResource(R.string.on_demand_service),
                message = state.description,
                buttonText = stringResource(R.string.ok),
                onDismiss = { screenState = SearchState.Default },
                onButtonClick = { screenState = SearchState.Default },
            )
            else -> Unit
        }
    }

    /** The origin and destination fields: typing lists the zone's places of that name, a place picked fills its field. */
    @Composable
    private fun PickPlaces(viewModel: ReserveViewModel, route: SearchRoute.Init, profile: UserProfileStore, onSearch: () -> Unit) {
        // Records which field was typed in last, so the suggestion list and a picked place apply
        // to that field; it starts on the origin.
        var editingOrigin by remember { mutableStateOf(true) }
        // Keyed on the step's origin: typed text survives recomposition and is replaced only when
        // the picked origin changes. A null origin gives an empty field.
        var originText by remember(route.origin) { mutableStateOf(route.origin?.address.orEmpty()) }
        var destinationText by remember(route.destination) { mutableStateOf(route.destination?.address.orEmpty()) }
        var suggestions by remember { mutableStateOf(emptyList<Place>()) }
        val query = if (editingOrigin) originText else destinationText
        val picked = if (editingOrigin) route.origin else route.destination
        // Each keystroke or field switch cancels the previous lookup and starts a new one,
        // clearing the list first so stale places never show.
        LaunchedEffect(query, editingOrigin) {
            suggestions = emptyList()
            // No lookup runs for fewer than two characters, or for text equal to the picked
            // place's address, so a field just filled by a pick does not list places again. For
            // example "M" lists nothing and "Ma" searches.
            if (query.length < 2 || query == picked?.address) return@LaunchedEffect
            suggestions = viewModel.findPlaces(profile.fetchLocale(), query)
        }
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
            OutlinedTextField(
                value = originText,
                onValueChange = { originText = it; editingOrigin = true },
                label = { Text(stringResource(R.string.from)) },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = destinationText,
                onValueChange = { destinationText = it; editingOrigin = false },
                label = { Text(stringResource(R.string.to)) },
                modifier = Modifier.fillMaxWidth(),
            )
            suggestions.forEach { place ->
                PrimaryText(
                    text = place.address.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable {
                        // A pick goes to the view model, which owns origin and destination; the
                        // field text follows when the step's place changes, and the list is
                        // cleared at once.
                        if (editingOrigin) viewModel.pickOrigin(place) else viewModel.pickDestination(place)
                        suggestions = emptyList()
                    }.padding(vertical = AppTheme.spacing.s),
                )
            }
            Button(onClick = onSearch, enabled = route.hasSelection, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.search))
            }
        }
    }

    @Composable
    private fun Searching(route: SearchRoute.Searching) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            // Origin and destination are read without null checks here, unlike the first step's
            // optional places.
            CaptionText(text = "${route.origin.address.orEmpty()} - ${route.destination.address.orEmpty()}")
            CircularProgressIndicator(modifier = Modifier.padding(AppTheme.spacing.m))
        }
    }

    /** The on-demand operators of the trip: their service, times and price; one picked goes on to its vehicles. */
    @Composable
    private fun SelectOperator(route: SearchRoute.SelectOperator, onSelect: (Itinerary) -> Unit, onConfirm: () -> Unit) {
        val context = LocalContext.current
        CaptionText(text = "${route.origin.address.orEmpty()} - ${route.destination.address.orEmpty()}")
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.s)) {
            // Each row's key comes from ItineraryIdSelector. LazyColumn requires unique keys, and
            // a stable key keeps a row's state with its itinerary when the list changes.
            items(route.operators, key = { ItineraryIdSelector(it).value }) { itinerary ->
                val leg = itinerary.legs.firstOrNull { it.isOnDemand() } as? ItineraryLeg.OtherLeg
                // The title is the company zone of the first on-demand leg only when that leg is
                // an OtherLeg; otherwise it is empty. The price is blank without a fare, and a row
                // shows as selected when its itinerary equals the step's selected operator.
                OptionRow(
                    title = leg?.companyZone?.name.orEmpty(),
                    caption = "${formatTime(itinerary.startTime, context)} - ${formatTime(itinerary.endTime, context)}",
                    price = itinerary.fare?.price?.toHuman().orEmpty(),
                    selected = itinerary == route.selectedOperator,
                    onClick = InvokeItineraryCallback(onSelect, itinerary),
                )
            }
        }
        Button(onClick = onConfirm, enabled = route.hasSelection, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.select))
        }
    }

    /** The picked operator's vehicles: name, seats and wait, price; the picked one is booked. */
    @Composable
    private fun SelectVehicle(route: SearchRoute.SelectVehicle, onFareSelected: (LegFare) -> Unit, onBook: () -> Unit) {
        val context = LocalContext.current
        CaptionText(text = "${route.origin.address.orEmpty()} - ${route.destination.address.orEmpty()}")
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.s)) {
            // No key is given, so rows are tracked by position. The caption joins booking info and
            // waiting time with a middle dot and skips missing ones: a vehicle with only a
            // five-minute wait shows "5 min".
            items(route.operator.onDemandVehicles) { vehicle ->
                OptionRow(
                    title = vehicle.resource?.name.orEmpty(),
                    caption = listOfNotNull(
                        vehicle.bookingInfo,
                        vehicle.expectedAwaitingTime?.let { "$it min" },
                    ).joinToString(" · "),
                    price = vehicle.fare?.price?.toHuman().orEmpty(),
                    selected = vehicle == route.selectedVehicle,
                    onClick = { onFareSelected(vehicle) },
                )
            }
        }
        // While the booking loads, a spinner replaces the button, so the same booking cannot be
        // sent twice.
        if (route.isLoadingBooking) {
            CircularProgressIndicator(modifier = Modifier.padding(AppTheme.spacing.m))
        } else {
            Button(onClick = onBook, enabled = route.hasSelection, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.booking_confirm_button))
            }
        }
    }

    @Composable
    private fun OptionRow(title: String, caption: String, price: String, selected: Boolean, onClick: () -> Unit) {
        // Selection shows only as the background colour; the whole row is the tap target.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(if (selected) AppTheme.colors.materialColors.secondaryContainer else AppTheme.colors.materialColors.surface)
                .clickable(onClick = onClick)
                .padding(AppTheme.spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The texts take all width left after the price, so the price stays at the row's end
            // however long the title is.
            Column(modifier = Modifier.weight(1f)) {
                PrimaryText(text = title)
                CaptionText(text = caption)
            }
            PrimaryText(text = price, modifier = Modifier.padding(start = 8.dp))
        }
    }

    /** The company zone of the option's on-demand leg. */
    private val Itinerary.onDemandZoneId: CompanyZoneId?
        get() = (legs.firstOrNull { it.isOnDemand() } as? ItineraryLeg.CompanyZoneLeg)?.companyZone?.id

    /** The back end's message of a refused booking (the billing's decline, the operator's refusal). */
    private fun Error?.description(): String? = when (this) {
        is Error.Domain -> message?.takeIf { it.isNotBlank() }
        is Error.Api -> message
        else -> null
    }
}
