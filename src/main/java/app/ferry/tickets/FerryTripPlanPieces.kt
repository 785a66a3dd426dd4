package app.ferry.tickets

import analytics.AnalyticsEvent
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Passenger
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.tripplan.TripInfo
import app.search.flow.TicketSelectedLambda
import app.search.flow.FerryTicketsUpReference
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import app.ui.animation.LoadingIndicator
import app.ui.bookinfo.BookInfoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Written from their callers (StopScreens' nested ferry graph, TripPlanScreen, NavigateToStopLambda, StartLoadingAction).

/** The purchase confirmation's primary action (`showPassengerDialog`): the caller's, back to the main screen. */
typealias NavigateToRouteLambda = () -> Unit

/** The ticket info sheet's action (`showTicketInfoSection`): back to the tickets list. */
typealias RefreshStopsLambda = () -> Unit

/** The tickets list route of the nested ferry graph ([FerryRoute.FerryTicketList]). */
internal class ObserveStatusLambda(
    private val upCallback: FerryTicketsUpReference,
    private val ticketSelected: TicketSelectedLambda,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        FerryTicketsScreen(upCallback, NavigateToTicketsLambda(navController), NavigateBackLambda(navController), ticketSelected)
    }
}

/** The crossing search and purchase route ([FerryRoute.BuyFerryTicket]); back leaves the flow when it is the graph's start. */
@Composable
internal fun RouteComposableContent(startDestination: String, upCallback: FerryTicketsUpReference, navController: NavController) {
    TripPlanScreen(RouteBackLambda(startDestination, upCallback, navController), NavigateToPaymentRoute(navController))
}

/** A purchase done: on to its confirmation ([FerryRoute.PurchaseConfirmation]). */
class NavigateToPaymentRoute(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(FerryRoute.PurchaseConfirmation.routeName)
    }
}

/** Pops the route named with the pop too (`NavigateToStopLambda`: a fresh tickets list). */
internal object PopUpToInclusiveState : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}

/**
 * Buys the chosen crossing: its pre-reserve confirmed with the payment method (`CreateFerryReserveUseCase`, billing declines
 * unless paid); done: [TripSearchViewModel.Command.SuccessPurchase], else its error. Without either token nothing is sent.
 */
internal class SubmitReserveCoroutine(
    private val preReserveToken: PreReserveToken?,
    private val paymentMethodToken: PaymentMethodToken?,
    private val viewModel: TripSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (preReserveToken == null || paymentMethodToken == null) return
        viewModel.updateState { PassengerLoadState.Loading }
        when (val purchase = viewModel.availabilityRepository.createFerryReserve(preReserveToken.value, paymentMethodToken.value)) {
            is Resource.Success -> {
                viewModel.updateState { PassengerLoadState.Idle }
                viewModel.emitCommand(TripSearchViewModel.Command.SuccessPurchase)
            }
            is Resource.Failure -> {
                viewModel.updateState { PassengerLoadState.Idle }
                viewModel.emitCommand(TripSearchViewModel.Command.ErrorCommand(purchase.error))
            }
            is Resource.Loading -> Unit
        }
    }
}

/** The search's one-shot answers as [ReservationStateCollector] handles them (purchase done: on; else a snackbar). */
internal suspend fun handlePaymentPassengersResponse(
    response: TripSearchViewModel.Command,
    navController: NavigateToPaymentRoute,
    snackbarHostState: SnackbarsHostState,
    context: Context,
    stringOk: String,
    stringTicketPurchaseError: String,
    passengersState: MutableState<BookInfoState>,
) = coroutineScope {
    ReservationStateCollector(navController, snackbarHostState, context, stringOk, stringTicketPurchaseError, passengersState)
        .invoke(this, response)
}

/**
 * The trip plan's form over the search's state: passengers, ports, date, the departures found (each a pre-reserve), the
 * payment method and terms; each change goes to the form's handlers, the buy button to [StartLoadingAction].
 */
@Composable
internal fun TripPlanBody(
    modifier: PaddingValues,
    configurationProvider: AppConfiguration,
    viewModel: TripSearchViewModel,
    state: PassengerLoadState,
    passengers: List<Passenger>,
    passengerOptions: List<StopResource>,
    passengersState: MutableState<BookInfoState>,
    searchResults: List<valrelor.Option>,
    analyticsTracker: (AnalyticsEvent) -> Unit,
) {
    val stops = remember { mutableStateOf<List<StopResource>>(emptyList()) }
    stops.value = passengerOptions
    Box(Modifier.padding(modifier)) {
        if (state is PassengerLoadState.Loading) {
            LoadingIndicator(Modifier.fillMaxWidth().zIndex(1f))
        }
        TripPlanContent(
            passengers = passengers,
            state = passengersState.value,
            stops = passengerOptions,
            trips = searchResults.map { TripInfo(it.preReserveToken, it.price, it.startTimeRange?.minTime, it.startTimeRange) },
            legalLinks = configurationProvider.getLegalLinks(),
            navigateToPayment = StartLoadingAction(viewModel, passengersState),
            trackEvent = analyticsTracker,
            onPassengersSelected = PassengersChangedHandler(viewModel, passengersState),
            onStopSelected = StopSelectedHandler(viewModel, passengersState, stops),
            onDestinationSelected = StopSetter(passengersState),
            onDateSelected = DateChangedHandler(viewModel, passengersState),
            onTimeSelected = { trip, _, time -> PaymentTokenHandler(passengersState)(time, trip.preReserveToken, trip.price) },
            onPaymentMethodSelected = { PaymentTokenSelectedHandler(passengersState)(it.token) },
            onCheckTermsAndConditions = BooleanFlagUpdater(passengersState),
        )
    }
}

/** The tickets list's row when loading ended with no crossing (`FerryTicketListBuilder`). */
@Composable
internal fun EmptyTicketsItem() {
    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(app.meep.R.string.empty), Modifier.fillMaxWidth())
}

/** The trip plan's analytics sink as its stop pieces take it (`StopListContent`, `StopClickHandler`, ...): any tracked event. */
typealias CancelContinuation = (app.tracking.events.Tracker.Event) -> Unit

/** A stop picked from the trip plan's origin list (`StopListContent`, `StopClickHandler`). */
typealias CardState = (StopResource) -> Unit

/**
 * The passenger card's row (`PassengerRowContent`): the passenger type's counter; each count goes to [onSelect] as that
 * type's options.
 */
@Composable
internal fun PassengerSelectionRow(passenger: Passenger, passengerOption: app.meep.domain.models.PassengerOptions?, onSelect: (app.meep.domain.models.PassengerOptions) -> Unit) {
    counter.CounterRow(passenger.description, passengerOption?.count ?: 0) { count ->
        onSelect(app.meep.domain.models.PassengerOptions(count, app.meep.domain.models.TypeOfPassenger(passenger.passengerType)))
    }
}

/** The card's selection kept in its working list (`PassengerCardContent`'s updated passengers), as [PassengerSelectionHandler] keeps it. */
internal class InternalPassengerSelectionHandler(private val options: List<app.meep.domain.models.PassengerOptions>) : (app.meep.domain.models.PassengerOptions) -> Unit {
    override fun invoke(selected: app.meep.domain.models.PassengerOptions) {
        (options as? MutableList<app.meep.domain.models.PassengerOptions>)?.let { PassengerSelectionHandler(it)(selected) }
    }
}
