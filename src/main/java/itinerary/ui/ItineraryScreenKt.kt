/*
 * Builds an itinerary screen in Jetpack Compose: a map under a bottom sheet whose header
 * summarizes the itinerary, whose middle lists its legs, and whose footer holds payment, ferry
 * terms and booking controls. itineraryScreen resolves a view model through Koin, collects its
 * screen state and map state, and feeds its command flow into a dialog state that
 * itineraryScreenDialog animates. Screen state travels down as plain values through
 * itineraryScreenContent and itinerarySheet to the header, detail and footer. User actions travel
 * back up through action objects built from the tracker, navigation callbacks and the view model.
 * The remembered dialog state is shared by the command collector, the footer's on-demand button
 * and the dialog.
 */
package itinerary.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import app.booking.BottomSheet
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.rememberBottomSheetState
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.toItinerarySummaryUI
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken
import app.meep.domain.models.stop.Stop
import app.meep.format.rememberTracker
import app.search.flow.NavigateProfileAction
import app.search.flow.NavigateTicketsAction
import app.settings.AppConfiguration
import app.theme.AppTheme
import app.tracking.events.PlannerDetailScreen
import app.ui.TermsCheckbox
import app.ui.buttons.signInButton
import components.SectionDivider
import legal.TermsAndPrivacyPolicyTextAndUrls
import app.itinerary.ui.ItineraryLegs
import app.transit.ui2.ItineraryContent
import app.meep.domain.models.itinerary.toItineraryLegUI
import app.meep.camera.MapController
import app.meep.camera.rememberCameraPositionState
import map.MapState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ixteria.WalkingLegParkingCard
import app.location.state.TravelEstimator as ResourceProvider
import app.booking.SheetModifierProvider
import app.snackbar.SnackbarsHostState
import app.itinerary.ui.ItinerarySummaryContent
import app.itinerary.ui.SkeletonContent
import ui.AppCard
import java.util.ArrayList
import flight.FlightCards
import parkingsection.AutomaticParkingSection

/**
 * Maps the caller's callbacks onto ReserveStateContent's slots: onDismiss becomes onCancel,
 * navBack becomes onConfirm, navHome becomes onAddPaymentMethod, navStops becomes
 * onRenrinexConfirm, and dialogActions becomes onBookTransitOnDemand.
 */
@Composable
fun itineraryScreenDialog(
    dialogState: ReserveDialogState,
    onDismiss: () -> Unit,
    retry: () -> Unit,
    dialogActions: DismissAction,
    navStops: () -> Unit,
    navHome: () -> Unit,
    navBack: () -> Unit,
) {
    // The other arguments reach the dialog through the content lambda; only dialogState drives
    // the transition.
    AnimatedContent(
        targetState = dialogState,
        transitionSpec = AppTheme.transitions.modal,
        label = "ShowItineraryScreenDialogState",
    ) { targetState ->
        ReserveStateContent(
            targetState = targetState,
            onCancel = onDismiss,
            onConfirm = navBack,
            onRetry = retry,
            onAddPaymentMethod = navHome,
            onRenrinexConfirm = navStops,
            onBookTransitOnDemand = dialogActions,
        )
    }
}

/**
 * Entry point of the screen: it owns the dialog state, connects the view model to the UI and
 * forwards the navigation callbacks it receives.
 */
@Composable
fun itineraryScreen(
    itineraryId: String,
    coordinate: Coordinate?,
    context2: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    retry: () -> Unit,
    navBack: () -> Unit,
    navCompanyZone: (CompanyZoneLegReserveToken) -> Unit,
    navStops: () -> Unit,
    navHome: () -> Unit,
    navReserve: (ReserveToken) -> Unit,
    navProfile: NavigateProfileAction,
    navTickets: NavigateTicketsAction,
) {
    val tracker = rememberTracker(PlannerDetailScreen)
    val context = LocalContext.current
    val resources = koinInject<ResourceProvider>()
    val legalTexts = koinInject<AppConfiguration>()
    // The system back press goes through ClickAction built from the tracker and navBack rather
    // than calling navBack directly.
    BackHandler(onBack = ClickAction(tracker, navBack))
    // The view model parameters are rebuilt when itineraryId changes. A new id therefore yields new
    // parameters.
    val parameters = remember(itineraryId) { ItineraryLookupAction(itineraryId) }
    // Resolve the view model from Koin, keyed by the itinerary id
    val itineraryScreenViewModel = koinViewModel<ItineraryViewModel>(parameters = { parameters() })
    // Reading these State objects' values further down makes this composable recompose on each
    // emission of the view model's flows.
    val state = itineraryScreenViewModel.state.collectAsState()
    val mapState = itineraryScreenViewModel.mapState.collectAsState()
    // A non-null coordinate argument wins; only when it is null does the map state's default
    // center apply, and the zoom always comes from the map state.
    val mapController = rememberCameraPositionState(initialCoordinate = coordinate ?: mapState.value.defaultCenter,
        zoom = mapState.value.defaultZoom)
    // Not keyed, so the dialog state starts at NoDialog and persists across recompositions, even
    // when itineraryId changes.
    val dialogState = remember { mutableStateOf<ReserveDialogState>(ReserveDialogState.NoDialog) }
    // Keyed on the view model instance, so collection restarts only when a different view model is
    // resolved and stops when the screen leaves composition.
    LaunchedEffect(itineraryScreenViewModel) {
        itineraryScreenViewModel.command.collect { event ->
            ReserveEffectCollector(event, snackbarsHostState, navProfile, context, dialogState, retry, navReserve, navCompanyZone)
        }
    }
    // The ferry terms: its sentence links the terms text to the app's terms URL.
    val termsText = remember(legalTexts) {
        TermsAndPrivacyPolicyTextAndUrls(textRes = 2131951858, termsLinkTextRes = 2131951859,
            privacyPolicyLinkTextRes = 2131951859, termsUrl = legalTexts.getLegalLinks().termsUrl)
    }
    // Unkeyed, so the same action instance, wrapping the shared dialogState, is handed to the
    // footer on every recomposition.
    val showDialog = remember { ClearSelectionAction(dialogState) }
    // Passes the current values, not the State holders, so the children see a snapshot and
    // recompose when this function does.
    itineraryScreenContent(state.value, mapState.value, mapController.value, context2, snackbarsHostState, resources, termsText,
        SecondaryClickAction(tracker, navBack), SendSheetDismissAction(tracker), SendSheetOpenAction(tracker), SendConfirmAction(tracker),
        navTickets, showDialog, ReserveItineraryAction(tracker, itineraryScreenViewModel), SendEventAndRunAction(tracker, navProfile))
    // Also unkeyed and built on the same dialogState as showDialog, so the dialog's cancel and the
    // footer act on one state.
    val dismissDialog = remember { ResetStateAction(dialogState) }
    // Reading dialogState.value here recomposes the dialog each time the command collector or an
    // action changes the state.
    itineraryScreenDialog(dialogState.value, dismissDialog, retry, DismissAction(itineraryScreenViewModel, dialogState), navStops,
        navHome, navBack)
}

/**
 * Lays out the map and the bottom sheet, and reports sheet expansion and collapse through the
 * tracking callbacks.
 */
@Composable
fun itineraryScreenContent(
    screenState: ShowItineraryState,
    mapState: MapState,
    mapController: MapController,
    context2: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    resources: ResourceProvider,
    termsText: TermsAndPrivacyPolicyTextAndUrls,
    mapBack: SecondaryClickAction,
    sheetCollapsed: () -> Unit,
    sheetExpanded: () -> Unit,
    summaryTracking: SendConfirmAction,
    navTickets: NavigateTicketsAction,
    showDialog: () -> Unit,
    confirm: ReserveItineraryAction,
    openProfile: SendEventAndRunAction,
) {
    val scaffoldState = rememberBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // Starts false and is shared by the map content and the points load below.
    val mapReady = remember { mutableStateOf(false) }
    // Runs on first composition and again whenever the sheet settles on a new value: Expanded
    // calls sheetExpanded, and any other value calls sheetCollapsed, so a sheet that starts
    // collapsed reports a collapse at once.
    LaunchedEffect(scaffoldState.currentValue) {
        if (scaffoldState.currentValue == BottomSheetValue.Expanded) sheetExpanded() else sheetCollapsed()
    }
    val itinerary = screenState.itinerary
    val mapReadyValue = mapReady.value
    // Reruns whenever the itinerary object or map readiness changes; an itinerary that arrives
    // before the map is ready triggers a second run when mapReady turns true.
    LaunchedEffect(itinerary, mapReadyValue) {
        // The coroutine object is built and invoked in the same step, inside the effect's own
        // scope.
        LaunchPointsLoadCoroutine(screenState, mapReady, coroutineScope, mapController)()
    }
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = scaffoldState,
        content = {
            // The map keeps the part the collapsed sheet covers clear.
            Box {
                // The returned content is invoked with the Box scope as receiver and a bottom
                // padding equal to the sheet's settled peek height.
                ItineraryScreenContent(context2, mapController, mapState, snackbarsHostState, mapReady, mapBack)
                    .invoke(this, PaddingValues(bottom = scaffoldState.settledPeekHeight))
            }
        },
        sheetContent = {
            itinerarySheet(this, screenState, resources, termsText, summaryTracking, navTickets, showDialog, confirm, openProfile)
        },
    )
}

/**
 * The header and footer are always placed; the middle section is placed only once the itinerary is
 * non-null.
 */
@Composable
fun itinerarySheet(
    sheetScope: SheetModifierProvider,
    screenState: ShowItineraryState,
    resources: ResourceProvider,
    termsText: TermsAndPrivacyPolicyTextAndUrls,
    summaryTracking: SendConfirmAction,
    navTickets: NavigateTicketsAction,
    showDialog: () -> Unit,
    confirm: ReserveItineraryAction,
    openProfile: SendEventAndRunAction,
) {
    sheetScope.HeaderContent {
        itineraryHeader(screenState, summaryTracking)
    }
    val itinerary = screenState.itinerary
    if (itinerary != null) {
        sheetScope.MiddleContent {
            // transitLegsWithStops maps each transit leg to the stops it passes, for the leg list
            // to show.
            itineraryDetail(resources, itinerary, screenState.transitLegsWithStops)
        }
    }
    sheetScope.FooterContent {
        itineraryFooter(screenState, termsText, navTickets, showDialog, confirm, openProfile)
    }
}

@Composable
fun itineraryFooter(
    screenState: ShowItineraryState,
    termsText: TermsAndPrivacyPolicyTextAndUrls,
    navTickets: NavigateTicketsAction,
    showDialog: () -> Unit,
    confirm: ReserveItineraryAction,
    openProfile: SendEventAndRunAction,
) {
    // Unkeyed and starting false, so until a payment method is chosen the booking button stays
    // disabled.
    val paymentMethodSelected = remember { mutableStateOf(false) }
    val itinerary = screenState.itinerary
    val paymentEnabled = screenState.showPaymentMethods
    // Recomputed whenever the itinerary object or the showPaymentMethods flag changes, so a new
    // itinerary can reset or set the selection.
    LaunchedEffect(itinerary, paymentEnabled) {
        PaymentNeededCheck(screenState, paymentMethodSelected).check()
    }
    val modifier = Modifier
    val fillMaxWidth = Modifier.fillMaxWidth()
    Column(modifier = fillMaxWidth) {
        val flight = screenState.flight
        // The flight is looked up by a flight use case that stands in no file, so it stays null here.
        if (flight != null) {
            SectionDivider()
            FlightCards.flightCard(modifier.padding(AppTheme.spacing.medium), flight, false)
        }
        val currentItinerary = screenState.itinerary
        // Either the automatic parking section or a plain divider is shown, so something always
        // separates the flight area from what follows.
        if (currentItinerary != null && currentItinerary.hasAutomaticParking) {
            AutomaticParkingSection.automaticParking(screenState.userVehicle, navTickets)
        } else {
            SectionDivider()
        }
        if (currentItinerary != null) {
            // Both flags are remembered per itinerary instance and recomputed only when a new
            // itinerary object arrives.
            val isTransitOnDemand = remember(currentItinerary) { currentItinerary.isTransitOnDemand }
            val isBookable = remember(currentItinerary) { currentItinerary.isTransitOnDemandBookable }
            // The selector needs both conditions: the itinerary must need a payment method and the
            // state must allow showing payment methods.
            if (currentItinerary.paymentMethodNeeded && paymentEnabled) {
                // Keyed on the itinerary, so acceptance resets to false whenever a new itinerary
                // object arrives; the validator and the checkbox share this state.
                val ferryTermsAccepted = remember(currentItinerary) { mutableStateOf(false) }
                val elvaNixId: List<CompanyZoneId> = currentItinerary.elvaNixId
                // Built anew on each recomposition from the current itinerary and both flags.
                val onPaymentMethodSelected = PreReserveValidator(currentItinerary, ferryTermsAccepted, paymentMethodSelected)
                val onPaymentMethodDismiss = remember { MarkEnabledAction(paymentMethodSelected) }
                PaymentMethods.paymentMethodSelector(
                    companyZoneIds = elvaNixId,
                    selectable = true,
                    onTokenSelected = onPaymentMethodSelected,
                    onDismiss = onPaymentMethodDismiss,
                )
                SectionDivider()
                // The terms checkbox appears only for ferry itineraries, and only inside the
                // payment branch above.
                if (currentItinerary.isFerry) {
                    val termsModifier = modifier
                        .padding(horizontal = AppTheme.spacing.medium)
                        .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large)
                    TermsCheckbox(
                        modifier = termsModifier,
                        checked = ferryTermsAccepted.value,
                        textAlign = TextAlign.Center,
                        termsAndPrivacyPolicyTextAndUrls = termsText,
                        onCheckedChange = { ferryTermsAccepted.value = it },
                    )
                }
            }
            // On-demand itineraries get an info card and possibly a booking button; every other
            // itinerary gets the single confirm button below.
            if (isTransitOnDemand) {
                // A bookable itinerary shows a fixed string resource; otherwise the itinerary's
                // own booking info text is shown.
                val infoText = if (isBookable) stringResource(2131953284) else currentItinerary.transitOnDemandBookingInfo
                val cardModifier = fillMaxWidth.padding(AppTheme.spacing.medium)
                // The card tint is the success color when bookable and the neutral color
                // otherwise, both drawn at 16% alpha.
                val cardColor = if (isBookable) AppTheme.colors.success else AppTheme.colors.neutral
                AppCard(modifier = cardModifier, color = cardColor.copy(alpha = 0.16f)) {
                    AppCardContent(isBookable, infoText).run { invoke() }
                }
                SectionDivider()
                // Clicking here calls showDialog rather than confirm, so on-demand booking goes
                // through the dialog state.
                if (isBookable) {
                    signInButton(
                        modifier = fillMaxWidth.padding(AppTheme.spacing.medium),
                        text = stringResource(2131953283),
                        onClick = showDialog,
                        navigateToSignIn = openProfile,
                        loading = screenState.loading,
                        enabled = paymentMethodSelected.value,
                    )
                }
            } else {
                // Non-on-demand itineraries reserve through ReserveItineraryAction, enabled only
                // after a payment method is selected.
                signInButton(
                    modifier = fillMaxWidth.padding(AppTheme.spacing.medium),
                    text = stringResource(2131953124),
                    onClick = confirm,
                    navigateToSignIn = openProfile,
                    loading = screenState.loading,
                    enabled = paymentMethodSelected.value,
                )
            }
        }
    }
}

@Composable
fun itineraryHeader(screenState: ShowItineraryState, summaryTracking: SendConfirmAction) {
    val itinerary = screenState.itinerary
    if (itinerary != null) {
        val spacing = AppTheme.spacing
        ItinerarySummaryContent(
            Modifier.fillMaxWidth().padding(start = spacing.medium, end = spacing.medium, bottom = spacing.medium),
            itinerary.toItinerarySummaryUI(), itinerary.legs, summaryTracking)
    } else {
        // Placeholder while the itinerary is not loaded yet
        SkeletonContent(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium))
    }
}

@Composable
fun itineraryDetail(resources: ResourceProvider, itinerary: Itinerary, legResources: Map<ItineraryLeg.TransitLeg, List<Stop>>) {
    val modifier = Modifier
    SectionDivider(modifier.padding(horizontal = AppTheme.spacing.medium))
    val fillMaxWidth = Modifier.fillMaxWidth()
    Column(modifier = fillMaxWidth.verticalScroll(rememberScrollState())) {
        val automaticParkingResource: ItineraryLegResource? = itinerary.automaticParkingResource
        if (automaticParkingResource != null) {
            val cardModifier = fillMaxWidth.padding(AppTheme.spacing.medium)
            val legs: Iterable<ItineraryLeg> = itinerary.legs
            // Collects the walking legs in itinerary order, so firstOrNull yields the earliest
            // walking leg, or null when there is none.
            val walkingLegs = ArrayList<ItineraryLeg.WalkingLeg>()
            for (leg in legs) {
                if (leg is ItineraryLeg.WalkingLeg) {
                    walkingLegs.add(leg)
                }
            }
            WalkingLegParkingCard(cardModifier, resources, automaticParkingResource, walkingLegs.firstOrNull())
            SectionDivider(modifier.padding(horizontal = AppTheme.spacing.medium))
        }
        // All legs go to ItineraryContent, together with the transit stops map passed in as
        // legResources.
        ItineraryContent(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium), resources, itinerary.legs, legResources)
    }
}
