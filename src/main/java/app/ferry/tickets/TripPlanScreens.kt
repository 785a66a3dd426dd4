/*
 * Builds a Compose screen for planning a trip and buying tickets: the user picks passengers, an
 * origin and a destination stop, a date and a departure time, a payment method and accepts the
 * terms before buying. TripPlanScreen gets the view model and configuration from Koin, collects
 * its state flows and hands them to TripPlanBody inside a ScreenScaffold. Payment responses from
 * the view model go to handlePaymentPassengersResponse. TripPlanContent stacks the form sections,
 * and each section only reads TripPlanState, reporting choices and analytics events through
 * callbacks. One remembered form state object is shared by the response handler and the body, so a
 * change made by either one is seen by the other.
 */
package app.ferry.tickets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.tripplan.TripInfo
import buttons.PrimaryButton
import ui.AppCard
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.TermsCheckbox
import app.ui.TitleText
import app.settings.AppConfiguration as ConfigurationProvider
import app.picker.DatePicker
import dropdown.DropdownFromState
import java.time.LocalDate
import java.time.OffsetDateTime
import legal.LegalLinks
import legal.TermsAndPrivacyPolicyTextAndUrls
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import payment.PaymentMethod
import payment.PaymentMethodCategorized
import scaffold.ScreenScaffold
import screen.CollectPaymentPassengersResponseState
import app.snackbar.rememberSnackbarHostState
import components.SectionDivider
import spacers.VerticalSpacer
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalSpacing
import tripplan.TripPlanState
import tripplan.isPurchaseEnabled
import tripplan.selectedDestination
import tripplan.selectedOrigin
import tripplan.selectedTimeString
import tripplan.termsAccepted
import app.meep.domain.models.Passenger
import utils.format
import utils.rememberAnalyticsTracker

// TripPlan Content
@Composable
fun TripPlanScreen(
    route: RouteBackLambda,
    navController: NavigateToPaymentRoute,
) {
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so the same instance
    // and its flows outlive recompositions.
    val viewModel: TripSearchViewModel = koinViewModel()
    val configurationProvider: ConfigurationProvider = koinInject()

    val context = LocalContext.current
    // The tracker is bound to the TripPlan screen and passed down to the body, which reports the
    // section events.
    val analyticsTracker = rememberAnalyticsTracker(AnalyticsScreen.TripPlan)

    // Each collectAsState holds the flow's latest value, and a new emission recomposes the readers
    // of that value.
    val state by viewModel.state.collectAsState()
    val passengers by viewModel.passengersFlow.collectAsState()
    val passengerOptions by viewModel.passengerOptionsFlow.collectAsState()
    val searchResults by viewModel.searchResultsFlow.collectAsState()
    val snackbarHostState = rememberSnackbarHostState()

    // Get localized string resources for use in callbacks
    val stringOk = stringResource(id = R.string.ok)
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the response callback, which runs outside composition.
    val stringTicketPurchaseError = stringResource(id = R.string.ticket_purchase_error_details)

    // Form state shared by the event collector and the content
    val passengersState = remember {
        // The eight nullable arguments start as null and the two flags as false, so the form opens
        // empty. remember keeps this object across recompositions but not across a configuration
        // change.
        mutableStateOf(TripPlanState(null, null, null, null, null, null, null, null, false, false))
    }

    // Handle the view model's payment responses
    CollectPaymentPassengersResponseState(viewModel) { response ->
        handlePaymentPassengersResponse(
            response = response,
            navController = navController,
            snackbarHostState = snackbarHostState,
            context = context,
            stringOk = stringOk,
            stringTicketPurchaseError = stringTicketPurchaseError,
            passengersState = passengersState,
        )
    }

    // content
    ScreenScaffold(
        title = stringResource(R.string.trip_plan),
        onBack = route,
        snackbarHostState = snackbarHostState
    ) { contentModifier ->
        TripPlanBody(
            modifier = contentModifier,
            configurationProvider = configurationProvider,
            viewModel = viewModel,
            state = state,
            passengers = passengers,
            passengerOptions = passengerOptions,
            passengersState = passengersState,
            searchResults = searchResults,
            analyticsTracker = analyticsTracker,
        )
    }
}



/**
 * Fare summary and reserve action.
 */
@Composable
fun FareSummary(
    state: TripPlanState,
    legalLinks: LegalLinks,
    onReserve: () -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onCheckTermsAndConditions: (Boolean) -> Unit,
) {
    // The column stacks the total, the payment method picker, the terms checkbox and the buy
    // button, from top to bottom.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleText(
                text = stringResource(R.string.total),
                color = LocalAppColors.current.contentVariant
            )
            // A null price shows an empty string rather than a placeholder.
            BodyText(text = state.price?.toHuman() ?: "")
        }
        VerticalSpacer(LocalSpacing.current.medium)
        SectionDivider()
        // The picker is always enabled, and the chosen method only leaves through
        // onPaymentMethodSelected. It is not read back from state here.
        PaymentMethodCategorized(
            enabled = true,
            onOptionSelected = onPaymentMethodSelected
        )
        SectionDivider()
        VerticalSpacer(LocalSpacing.current.medium)
        // The checkbox mirrors state.termsAccepted, so a tap only shows up after the caller
        // updates the state through onCheckTermsAndConditions.
        TermsCheckbox(
            checked = state.termsAccepted,
            maxLines = 3,
            termsAndPrivacyPolicyTextAndUrls = TermsAndPrivacyPolicyTextAndUrls(
                legalLinks.headerTextRes,
                termsUrl = legalLinks.termsUrl,
                privacyPolicyUrl = legalLinks.privacyPolicyUrl
            ),
            onCheckedChange = onCheckTermsAndConditions,
        )
        VerticalSpacer(LocalSpacing.current.medium)
        val isLoading = state.isLoading
        // The button's enabled flag comes from the isPurchaseEnabled rule on the state, and
        // isLoading comes from the same state.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.buy_ticket),
            onClick = { onReserve() },
            enabled = state.isPurchaseEnabled,
            isLoading = isLoading,
        )
    }
}

/**
 * Wraps the date picker so that both a pick and a cancel are tracked, while only a pick is passed
 * on to onDateSelected.
 */
@Composable
fun DatePickerSection(
    state: TripPlanState,
    trackEvent: (AnalyticsEvent) -> Unit,
    onDateSelected: (LocalDate) -> Unit
) {
    // displayDate is today at each composition, while selectedDate comes from state and may be
    // null before the first pick.
    DatePicker(
        modifier = Modifier.fillMaxWidth(),
        selectedDate = state.date,
        displayDate = LocalDate.now(),
        title = stringResource(R.string.localDate),
        onDateSelected = { date ->
            trackEvent(AnalyticsEvent.DateSelected)
            onDateSelected(date)
        },
        onCancel = { trackEvent(AnalyticsEvent.DatePickerCancelled) }
    )
}

/**
 * Card that shows the total passenger count and opens the passenger sheet when tapped.
 */
@Composable
fun PassengerCountCard(
    state: TripPlanState,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The counts of all passenger entries are summed. For example, entries with counts 2 and 1
    // give 3, and a null list gives 0.
    val totalCount = state.passengers?.sumOf { it.count } ?: 0
    AppCard(modifier = Modifier.fillMaxWidth(), onClick = onClick, enabled = enabled) {
        Row(
            modifier = Modifier.padding(LocalSpacing.current.normal),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.normal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = LocalAppIcons.current.passengers.painter(),
                contentDescription = null,
                tint = LocalAppColors.current.contentProminent
            )
            // A total of 3 picks the passengers_count plural form for 3. A total of 0 shows the
            // prompt instead.
            val text = if (totalCount > 0) {
                LocalContext.current.resources
                    .getQuantityString(R.plurals.passengers_count, totalCount, totalCount)
            } else {
                stringResource(R.string.select_passenger_count)
            }
            CaptionText(text = text, color = LocalAppColors.current.contentProminent)
        }
    }
}

/**
 * Dropdown of departure times for the given trips. A pick reports the trip, its raw start time and
 * its formatted label.
 */
@Composable
fun TripTimeList(
    state: TripPlanState,
    trips: List<TripInfo>,
    trackEvent: (AnalyticsEvent) -> Unit,
    onTripSelected: (TripInfo, OffsetDateTime?, String) -> Unit
) {
    // Each trip is labelled with its formatted start time. A trip with a null start time gets an
    // empty label.
    val dropdownItems: Map<TripInfo, String> = trips.associateWith { it.startTime?.format() ?: "" }
    // The selected trip is found by matching its formatted start time against
    // state.selectedTimeString, so if nothing matches the dropdown shows an empty label.
    val selectedTime = trips.firstOrNull { it.startTime?.format() == state.selectedTimeString }
    // The dropdown stays disabled until a date is set and at least one trip is available.
    DropdownFromState(
        modifier = Modifier.fillMaxWidth(),
        options = dropdownItems,
        onSelected = { trip ->
            trackEvent(AnalyticsEvent.TripTimeSelected)
            onTripSelected(trip, trip.startTime, trip.startTime?.format() ?: "")
        },
        selectedLabel = selectedTime?.startTime?.format() ?: "",
        onExpand = { trackEvent(AnalyticsEvent.TripTimeDropdownOpened) },
        enabled = state.date != null && trips.isNotEmpty(),
        title = stringResource(R.string.select_trip_time),
        supportingText = stringResource(R.string.select_departure_time)
    )
}

/**
 * Dropdown of origin stops, with a tracked event for each selection and each time the list is
 * opened.
 */
@Composable
fun OriginStopList(
    stops: List<StopResource>,
    state: TripPlanState,
    trackEvent: (AnalyticsEvent) -> Unit,
    onStopSelected: (StopResource) -> Unit
) {
    // A stop with a null name is listed with an empty label.
    val dropdownItems: Map<StopResource, String> = stops.associateWith { it.name ?: "" }
    // The selected stop is matched by name, not by identity, so when two stops share a name the
    // first one is shown.
    val selectedStop = stops.firstOrNull { it.name == state.selectedOrigin?.name }
    DropdownFromState(
        modifier = Modifier.fillMaxWidth(),
        options = dropdownItems,
        onSelected = { stop ->
            trackEvent(AnalyticsEvent.OriginStopSelected)
            onStopSelected(stop)
        },
        selectedLabel = selectedStop?.name ?: "",
        onExpand = { trackEvent(AnalyticsEvent.OriginDropdownOpened) },
        enabled = dropdownItems.isNotEmpty(),
        title = stringResource(R.string.select_stop),
        supportingText = stringResource(R.string.select_one_stop_you_want_to_book_a_trip_to_this_routename)
    )
}


// Stops Dropdown (Destination)
@Composable
fun DestinationStopList(
    stops: List<StopResource>,
    state: TripPlanState,
    trackEvent: (AnalyticsEvent) -> Unit,
    onStopSelected: (StopResource) -> Unit
) {
    // Autoselect first element
    LaunchedEffect(stops) {
        // The effect is keyed on the list's contents, so it runs on first composition and again
        // whenever the filtered list changes. For stops A, B and C with origin A, the list is B, C
        // and B becomes the destination. Switching the origin to B gives A, C and sets A, which
        // replaces the earlier destination.
        if (stops.isNotEmpty()) {
            onStopSelected(stops.first())
        }
    }
    val dropdownItems: Map<StopResource, String> = stops.associateWith { it.name ?: "" }
    // As for the origin, the selection is matched by stop name.
    val selectedStop = stops.firstOrNull { it.name == state.selectedDestination?.name }
    // The dropdown is enabled only once an origin is set. The effect above, however, already fires
    // whenever the list is non-empty.
    DropdownFromState(
        modifier = Modifier.fillMaxWidth(),
        options = dropdownItems,
        onSelected = { stop ->
            trackEvent(AnalyticsEvent.DestinationStopSelected)
            onStopSelected(stop)
        },
        selectedLabel = selectedStop?.name ?: "",
        onExpand = { trackEvent(AnalyticsEvent.DestinationDropdownOpened) },
        enabled = state.selectedOrigin != null,
        title = stringResource(R.string.to),
        supportingText = stringResource(R.string.select_destination_stop)
    )
}

// TripPlanContent
@Composable
fun TripPlanContent(
    passengers: List<Passenger>,
    state: TripPlanState,
    stops: List<StopResource>,
    trips: List<TripInfo>,
    legalLinks: LegalLinks,
    navigateToPayment: () -> Unit,
    trackEvent: (AnalyticsEvent) -> Unit,
    onPassengersSelected: (List<PassengerOptions>) -> Unit,
    onStopSelected: (StopResource) -> Unit,
    onDestinationSelected: (StopResource) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (TripInfo, OffsetDateTime?, String) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onCheckTermsAndConditions: (Boolean) -> Unit,
) {
    // Whether the sheet is visible is local UI state, kept out of TripPlanState.
    var isPassengerSheetVisible by remember { mutableStateOf(false) }

    // The whole form scrolls vertically, with medium spacing between the sections.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalSpacing.current.normal,
                top = LocalSpacing.current.large,
                end = LocalSpacing.current.normal,
                bottom = LocalSpacing.current.normal
            ),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.normal)
        ) {
            TitleText(
                text = stringResource(R.string.passengers),
                color = LocalAppColors.current.contentVariant
            )
            // The card can be tapped only when there are passengers to choose from. A tap only
            // raises the flag, and the sheet is drawn at the end of this column.
            PassengerCountCard(
                state = state,
                enabled = passengers.isNotEmpty(),
                onClick = { isPassengerSheetVisible = true },
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.normal)
        ) {
            TitleText(
                text = stringResource(R.string.stops),
                color = LocalAppColors.current.contentVariant
            )
            OriginStopList(
                stops = stops,
                state = state,
                trackEvent = trackEvent,
                onStopSelected = onStopSelected,
            )
            // Stops whose name equals the origin's name are left out. With no origin the
            // comparison is against null, so only stops with a null name drop out.
            DestinationStopList(
                stops = stops.filter { it.name != state.selectedOrigin?.name },
                state = state,
                trackEvent = trackEvent,
                onStopSelected = onDestinationSelected,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.normal)
        ) {
            BodyText(text = stringResource(R.string.select_date))
            DatePickerSection(state = state, trackEvent = trackEvent, onDateSelected = onDateSelected)
            // The time dropdown receives the trips from the caller and is enabled only once a date
            // is set in the state.
            TripTimeList(
                state = state,
                trips = trips,
                trackEvent = trackEvent,
                onTripSelected = onTimeSelected,
            )
        }
        // The buy button calls navigateToPayment directly as its reserve action.
        FareSummary(
            state = state,
            legalLinks = legalLinks,
            onReserve = navigateToPayment,
            onPaymentMethodSelected = onPaymentMethodSelected,
            onCheckTermsAndConditions = onCheckTermsAndConditions,
        )

        // The opened event is tracked in an effect, so it is sent once per opening rather than on
        // every recomposition. Every exit path (confirm, dismiss, cancel) must
        // reset the flag, or the sheet stays up.
        if (isPassengerSheetVisible) {
            // Keyed on Unit, the effect does not run again while the sheet stays open. It leaves
            // composition when the flag clears, so the next opening fires it again.
            LaunchedEffect(Unit) {
                trackEvent(AnalyticsEvent.PassengersDialogOpened)
            }
            // The dialog gets the available passengers and the current selection from state. On
            // apply, the updated list is passed on before the sheet is hidden.
            showPassengerDialog(
                passengers = passengers,
                options = state.passengers,
                applyClick = { updated ->
                    trackEvent(AnalyticsEvent.PassengersConfirmed)
                    onPassengersSelected(updated)
                    isPassengerSheetVisible = false
                },
                onDismiss = {
                    trackEvent(AnalyticsEvent.PassengersDialogDismissed)
                    isPassengerSheetVisible = false
                },
                onClose = {
                    trackEvent(AnalyticsEvent.PassengersDialogCancelled)
                    isPassengerSheetVisible = false
                }
            )
        }
    }
}

/**
 * Row with an info icon next to a caption in the secondary text colour.
 */
@Composable
fun InfoRow(text: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = LocalAppIcons.current.info.painter(),
            contentDescription = null
        )
        // weight(1f) gives the caption the width left after the icon, so long text wraps beside
        // the icon instead of pushing it out.
        CaptionText(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.contentVariant
        )
    }
}
